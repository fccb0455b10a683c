/*
 * Bottom-sheet destination for a bank exercise passed as exerciseToDetails. With the argument
 * present it shows the sheet; dismissing pops back or else calls onDismissRequest, and
 * add-or-replace reports the exercise as a one-item list. Without the argument, the destination
 * removes itself.
 */
package app.workout.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.gym.SportType
import app.navigation.extensions.getArgument
import app.workout.ui2.ShowExerciseBankSheet
import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem

@Composable
fun ExerciseDetailsSheet(
    backStackEntry: NavBackStackEntry,
    navController: NavHostController,
    itemSelectCallback: SportType?,
    onExercisesLoaded: (List<ExerciseBankItem>) -> Unit,
    onDismissRequest: () -> Unit,
) {
    val exerciseToDetails = backStackEntry.arguments?.getArgument("exerciseToDetails", ExerciseBankItem::class.java)
    if (exerciseToDetails != null) {
        val notNavigatingAction = InvokeWhenNotNavigatingAction(navController, onDismissRequest)
        val hasResult = itemSelectCallback != null
        // remember keyed on onExercisesLoaded keeps one callback instance across recompositions
        // and makes a new one only when that callback changes.
        val itemSelected = remember(onExercisesLoaded) {
            SingleExerciseListCallback(onExercisesLoaded)
        }
        ShowExerciseBankSheet(
            notNavigatingAction,
            exerciseToDetails,
            hasResult,
            onClickAddOrReplaceExercise = itemSelected,
        )
    } else {
        // No exercise was passed: leave this destination
        LaunchedEffect(backStackEntry) {
            // Pops only while this entry is still on top, so a destination that was already
            // reached by other navigation is not removed.
            if (navController.currentBackStackEntry == backStackEntry) {
                navController.popBackStack()
            }
        }
    }
}
