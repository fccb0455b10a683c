package app.booking.ui2

import app.navigation.routes.NavRoute

/**
 * Both routes share the first constructor argument and differ only in their route names.
 */
object ActivityTypes {
    val externalActivity = NavRoute(6, "ExternalActivity")
    val cancelActivity = NavRoute(6, "CancelActivity")
}
