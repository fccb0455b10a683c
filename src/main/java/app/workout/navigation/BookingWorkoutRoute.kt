/*
 * Holds the single route this flow uses as its start destination.
 */
package app.workout.navigation

import app.navigation.routes.NavRoute

object BookingWorkoutRoute {
    val route: NavRoute = NavRoute("bookingWorkoutScreen")
}
