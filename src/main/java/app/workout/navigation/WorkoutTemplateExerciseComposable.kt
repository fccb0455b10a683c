package app.workout.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.navigation.extensions.getArgument
import app.workout.ui2.AssignWorkoutScreen

@Composable
fun WorkoutTemplateExerciseComposable(
    backStackEntry: NavBackStackEntry,
    onActionAssinedWorkoutSuccess: (String) -> Unit,
    navController: NavHostController,
    closeActivity: () -> Unit,
) {
    // A missing template id falls back to an empty string rather than failing, so the setup screen
    // must cope with an empty id.
    val workoutTemplateId = backStackEntry.arguments?.getArgument("workoutTemplateId", String::class.java) ?: ""
    // Without an exercise argument a default exercise is passed, so the screen always
    // receives a non-null exercise.
    val selectedItem = backStackEntry.arguments?.getArgument("exercise", ExerciseForDetailExercise::class.java)
        ?: ExerciseForDetailExercise()

    // Back (the previous destination, else the activity closes) and the exercise's history are
    // separate actions, each bound to the same controller.
    AssignWorkoutScreen(
        onBackClick = InvokeWhenNotNavigatingWithCallback(navController, closeActivity),
        onClickNavToHistorical = NavigateToHistoricalExercise(navController),
        workoutTemplateId = workoutTemplateId,
        exerciseUi = selectedItem,
        onActionAssignedWorkoutSuccess = onActionAssinedWorkoutSuccess,
    )
}
