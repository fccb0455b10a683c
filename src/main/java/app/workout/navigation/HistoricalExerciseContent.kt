package app.workout.navigation

import androidx.compose.runtime.Composable
import app.navigation.utils.getArgument
import app.workout.ui2.AssignWorkoutScreen
import c4.NavBackStackEntry
import c4.NavHostController

class HistoricalExerciseContent(
    private val onExerciseSelected: (String) -> Unit,
    private val flags: Int,
    private val navController: NavHostController,
    private val onBack: () -> Unit,
) {

    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        val fallback: () -> Unit = {
            if (!navController.n()) {
                onBack()
            }
        }
        val bundle = it.arguments
        // Missing bundle or argument yields an empty id rather than failing; the screen must
        // tolerate "".
        val workoutTemplateId = bundle?.let { b -> getArgument<String>(b, "workoutTemplateId", String::class.java) } ?: ""
        // Absent flag defaults to false, so the screen treats the workout as not self-assigned.
        val workoutIsFavorite = bundle?.let { b -> getArgument<Boolean>(b, "workoutIsFavorite", Boolean::class.java) } ?: false
        AssignWorkoutScreen(
            onBackPressed = { fallback() },
            workoutId = workoutTemplateId,
            isSelfAssigned = workoutIsFavorite,
            openExerciseSelected = onExerciseSelected,
            openDetailExercise = { exercise, workoutId ->
                navController.navigate(
                    WorkoutRoutes.showDetailExerciseRoute.buildRoute(exercise, workoutId)
                )
            }
        )
    }
}
