package app.booking.ui2

import app.navigation.routes.NavRoute

/**
 * The two destinations of the external activity's nested host, by route name.
 */
object ActivityTypes {
    val externalActivity = NavRoute("ExternalActivity")
    val cancelActivity = NavRoute("CancelActivity")
}
