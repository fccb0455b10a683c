/*
 * Holds the single navigation route under which series editing is hosted.
 */
package app.workout.navigation

import app.navigation.routes.NavRoute

object CloneSeriesRoute {
    val route = NavRoute("cloneSeries")
}
