/*
 * Back action that pops the previous destination; only when popBackStack returns false, meaning
 * nothing was popped, does it report null to onExerciseSelected.
 */
package app.workout.navigation

import androidx.navigation.NavHostController
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem

class NullWorkoutItemCallbackAction(
    private val navController: NavHostController,
    private val onExerciseSelected: (WorkoutExerciseItem?) -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (!navController.popBackStack()) {
            onExerciseSelected(null)
        }
    }
}
