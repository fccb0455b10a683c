package app.workout.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.gym.ItemSelectCallbackViewModel
import app.navigation.extensions.getArgument
import app.workout.ui2.ExerciseBankDetailScreen
import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem

/**
 * Bank detail sheet: shows the exercise passed in the route, or leaves when none was passed.
 */
@Composable
fun ExerciseDetailsSheet(
    backStackEntry: NavBackStackEntry,
    navController: NavHostController,
    itemSelectCallback: ItemSelectCallbackViewModel?,
    onExercisesLoaded: (List<ExerciseBankItem>) -> Unit,
    onDismissRequest: () -> Unit,
) {
    // Read as a typed object; a missing or unreadable argument yields null.
    val exerciseToDetails = backStackEntry.arguments?.getArgument("exerciseToDetails", ExerciseBankItem::class.java)
    if (exerciseToDetails != null) {
        val notNavigatingAction = InvokeWhenNotNavigatingAction(navController, onDismissRequest)
        // A result is expected only when a selection callback was supplied.
        val hasResult = itemSelectCallback != null
        // Remembered per onExercisesLoaded so the callback stays stable across recompositions.
        val itemSelected = remember(onExercisesLoaded) {
            SingleExerciseListCallback(onExercisesLoaded)
        }
        ExerciseBankDetailScreen(
            notNavigatingAction,
            exerciseToDetails,
            hasResult,
            itemSelected = itemSelected,
        )
    } else {
        // No exercise was passed: leave this destination
        navController.n()
    }
}
