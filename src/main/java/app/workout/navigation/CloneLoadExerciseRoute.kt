/*
 * Holds the single navigation route used to start exercise load cloning.
 */
package app.workout.navigation

import app.navigation.routes.NavRoute

object CloneLoadExerciseRoute {
    val route = NavRoute("cloneLoadExercise")
}
