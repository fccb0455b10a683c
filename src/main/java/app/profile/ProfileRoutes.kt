/*
 * Declares the navigation route that the profile tab's graph starts on.
 */
package app.profile

import app.navigation.routes.NavRoute

object ProfileRoutes {
    val profileHome = NavRoute("profileHome")
}
