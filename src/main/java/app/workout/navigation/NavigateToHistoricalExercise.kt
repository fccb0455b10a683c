/*
 * Two-argument callback that pushes the historical exercise route, built from the exercise id and
 * title, onto the controller.
 */
package app.workout.navigation

import androidx.navigation.NavHostController

class NavigateToHistoricalExercise(
    private val navController: NavHostController,
) : Function2<String, String, Unit> {

    override fun invoke(idExercise: String, titleExercise: String) {
        navController.navigate(
            WorkoutRoutes.showHistoricalExerciseRoute.buildRoute(idExercise, titleExercise)
        )
    }
}
