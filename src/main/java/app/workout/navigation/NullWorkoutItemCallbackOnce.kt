/*
 * Close action: each call pops the previous destination, and if there was none to pop it passes
 * null to onExerciseSelected as the result.
 */
package app.workout.navigation

import androidx.navigation.NavHostController
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem

class NullWorkoutItemCallbackOnce(
    private val navController: NavHostController,
    private val onExerciseSelected: (WorkoutExerciseItem?) -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (!navController.popBackStack()) {
            onExerciseSelected(null)
        }
    }
}
