/*
 * Holds the single navigation route under which the workout screen is hosted.
 */
package app.workout.navigation

import app.navigation.routes.NavRoute

object SeeWorkoutRoute {
    val route = NavRoute("seeWorkoutScreen")
}
