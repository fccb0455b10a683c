package app.ui.qrnav

import app.navigation.routes.NavRoute

object QrNavRoutes {

    /** The one route of the QR graph. */
    val qrNavRoute: NavRoute = NavRoute("showQrNav")

}
