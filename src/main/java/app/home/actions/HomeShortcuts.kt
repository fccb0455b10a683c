package app.home.actions

import app.navigation.routes.NavRoute

object HomeShortcuts {
    /**
     * The route's first argument is 6 and its third is null.
     */
    val MY_CENTER_HOME = NavRoute(6, "myCenterHome", null)
}
