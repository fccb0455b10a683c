/*
 * Destination that shows an exercise's history from its idExercise and titleExercise arguments.
 * Back pops the previous destination, and only when nothing was popped does it report a null
 * selection to onExerciseSelected.
 */
package app.workout.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.navigation.extensions.getArgument
import app.workout.ui2.HistoricalExerciseScreen
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem

@Composable
fun ExerciseDetailsComposable(
    backStackEntry: NavBackStackEntry,
    navController: NavHostController,
    onExerciseSelected: (WorkoutExerciseItem?) -> Unit,
) {
    // A missing bundle or argument becomes an empty string, so the screen always receives non-null
    // values.
    val exerciseToDetails = backStackEntry.arguments?.getArgument("idExercise", String::class.java) ?: ""
    val titleExercise = backStackEntry.arguments?.getArgument("titleExercise", String::class.java) ?: ""

    HistoricalExerciseScreen(
        idExercise = exerciseToDetails,
        titleExercise = titleExercise,
        onBackClick = NullWorkoutItemCallbackOnce(
            navController = navController,
            onExerciseSelected = onExerciseSelected
        )
    )
}
