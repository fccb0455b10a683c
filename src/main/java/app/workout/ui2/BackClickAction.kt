/*
 * Adapts a back callback into a no-argument action that always passes null.
 */
package app.workout.ui2

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries

class BackClickAction(
    val onBack: (WorkoutSeries?) -> Unit
) : () -> Unit {
    override fun invoke() {
        onBack(null)
    }
}
