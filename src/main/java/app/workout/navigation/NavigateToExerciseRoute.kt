/*
 * Callback that navigates to the historical exercise route built from an exercise's id and title,
 * in that order.
 */
package app.workout.navigation

import androidx.navigation.NavHostController

class NavigateToExerciseRoute(
    private val navController: NavHostController,
) : (String, String) -> Unit {
    override fun invoke(idExercise: String, titleExercise: String) {
        val route = WorkoutRoutes2.historicalExerciseRoute.buildRoute(idExercise, titleExercise)
        navController.navigate(route)
    }
}
