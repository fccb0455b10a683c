/*
 * Renders AssignWorkoutScreen for a back stack entry, reading the workout template id and
 * favourite flag from the entry's arguments and wiring its callbacks to the navigation controller.
 */
package app.workout.navigation

import androidx.compose.runtime.Composable
import app.navigation.deserialize
import app.workout.ui2.AssignWorkoutScreen
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

class HistoricalExerciseContent(
    private val onExerciseSelected: (String) -> Unit,
    private val flags: Int,
    private val navController: NavHostController,
    private val onBack: () -> Unit,
) {

    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        // Back first tries to pop this destination; onBack runs only when the controller has
        // nothing left to pop.
        val fallback: () -> Unit = {
            if (!navController.popBackStack()) {
                onBack()
            }
        }
        val bundle = it.arguments
        // A null bundle or a missing argument gives an empty id and false instead of failing.
        val workoutTemplateId = bundle?.deserialize("workoutTemplateId", String::class.java) ?: ""
        val workoutIsFavorite = bundle?.deserialize("workoutIsFavorite", Boolean::class.java) ?: false
        // The favourite flag is passed as goToDetailWorkout; exercise detail requests push
        // showDetailExerciseRoute onto the same controller.
        AssignWorkoutScreen(
            onBackClick = { fallback() },
            workoutTemplateId = workoutTemplateId,
            goToDetailWorkout = workoutIsFavorite,
            onActionAssinedWorkoutSuccess = onExerciseSelected,
            onShowDetailExercise = { exercise, workoutId ->
                navController.navigate(
                    WorkoutRoutes.showDetailExerciseRoute.buildRoute(exercise, workoutId)
                )
            }
        )
    }
}
