/*
 * Zero-argument callback that passes its captured WorkoutSeries to onClick on every invocation.
 */
package app.workout.ui2

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries

class SeriesClickAction(
    private val series: WorkoutSeries,
    private val onClick: (WorkoutSeries) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        onClick(series)
    }
}
