package app.ui.qrnav

import app.navigation.routes.NavRoute

object QrNavRoutes {

    /**
     * The number 6 and the pattern "showQrNav" identify this route. Its third argument is null.
     */
    val qrNavRoute: NavRoute = NavRoute(
        6,
        "showQrNav",
        null
    )

}
