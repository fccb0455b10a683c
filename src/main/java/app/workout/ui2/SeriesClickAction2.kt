/*
 * Always calls onClick with a null series, regardless of any state.
 */
package app.workout.ui2

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries

class SeriesClickAction2(private val onClick: (WorkoutSeries?) -> Unit) : () -> Unit {
    override fun invoke() { onClick(null) }
}
