package app.workout.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.utils.getParcelableCompat
import workout.ui2.ExerciseDetailRoute

class ExerciseValidatedComposable(
    private val navController: NavHostController,
    private val closeActivity: () -> Unit
) {
    @Composable
    operator fun invoke(navBackStackEntry: NavBackStackEntry) {
        // A missing bundle or a missing "exerciseValidated" key falls back to a default instance,
        // so the screen still renders instead of throwing.
        val exerciseValidated: ExerciseForDetailExercise =
            navBackStackEntry.arguments?.getParcelableCompat(
                "exerciseValidated",
                ExerciseForDetailExercise::class.java
            ) ?: ExerciseForDetailExercise()
        ExerciseDetailRoute.ExerciseDetail(
            closeActivity = { if (!navController.n()) closeActivity() },
            exerciseDetailItem = exerciseValidated,
            openHistoricalExerciseInCalendar = { idExercise: String, name: String ->
                navController.navigate(
                    ExerciseCalendarRoutes.HistoricalExerciseInCalendar.buildRoute(
                        arrayOf(idExercise, name)
                    )
                )
            }
        )
    }
}
