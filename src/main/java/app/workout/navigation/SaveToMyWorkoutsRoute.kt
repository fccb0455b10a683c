/*
 * Holds one NavRoute instance for this screen, built from a fixed route name.
 */
package app.workout.navigation

import app.navigation.routes.NavRoute

object SaveToMyWorkoutsRoute {
    val route: NavRoute = NavRoute("saveToMyWorkoutsScreen")
}
