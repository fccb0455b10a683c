package app.home.actions

import app.navigation.routes.NavRoute

object HomeShortcuts {
    /**
     * The my-centre tab's one destination.
     */
    val MY_CENTER_HOME = NavRoute("myCenterHome")
}
