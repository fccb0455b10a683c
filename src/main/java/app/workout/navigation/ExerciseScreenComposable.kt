/*
 * Wraps the save workout screen in a class that holds its view model and four callbacks. Calling
 * an instance with a back stack entry renders SaveWorkoutScreen with those five values, in
 * constructor order.
 */
package app.workout.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.gym.PermissionRevocationState
import app.workout.coroutines.SaveToMyWorkoutsViewModel
import app.workout.ui2.PhotoAction
import app.workout.ui2.SaveWorkoutScreen

class ExerciseScreenComposable(
    private val viewModel: SaveToMyWorkoutsViewModel,
    private val onBack: () -> Unit,
    private val onFinish: () -> Unit,
    private val onSave: (PermissionRevocationState) -> Unit,
    private val onSelect: (PhotoAction) -> Unit
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        SaveWorkoutScreen(viewModel, onBack, onFinish, onSave, onSelect)
    }
}
