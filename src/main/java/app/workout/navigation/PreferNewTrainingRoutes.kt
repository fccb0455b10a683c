/*
 * Groups two navigation routes, selectPreferNewTraining and newWorkout, in one object.
 */
package app.workout.navigation

import app.navigation.routes.NavRoute

object PreferNewTrainingRoutes {
    val selectPreferNewTrainingRoute = NavRoute("selectPreferNewTraining")
    val newWorkoutRoute = NavRoute("newWorkout")
}
