package app.workout.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.navigation.extensions.getArgument
import workout.ui2.ExerciseDetail

class ExerciseValidatedComposable(
    private val navController: NavHostController,
    private val closeActivity: () -> Unit
) {
    @Composable
    operator fun invoke(navBackStackEntry: NavBackStackEntry) {
        // A missing bundle or a missing "exerciseValidated" key falls back to a default instance,
        // so the screen still renders instead of throwing. The route carries it as JSON
        // (CalendarExerciseNavigator: NavRoute.buildRoute).
        val exerciseValidated: ExerciseForDetailExercise =
            navBackStackEntry.arguments?.getArgument(
                "exerciseValidated",
                ExerciseForDetailExercise::class.java
            ) ?: ExerciseForDetailExercise()
        ExerciseDetail(
            onBackClick = { if (!navController.popBackStack()) closeActivity() },
            exerciseUi = exerciseValidated,
            onClickNavToHistorical = { idExercise: String, name: String ->
                navController.navigate(
                    ExerciseCalendarRoutes.HistoricalExerciseInCalendar.buildRoute(
                        idExercise, name
                    )
                )
            }
        )
    }
}
