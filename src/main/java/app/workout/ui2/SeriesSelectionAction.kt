/*
 * Calls onSelect with the captured series only when it is non-null; otherwise nothing happens.
 */
package app.workout.ui2

import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries

class SeriesSelectionAction(private val series: WorkoutSeries?, private val onSelect: (WorkoutSeries) -> Unit) : () -> Unit {
    override fun invoke() { series?.let(onSelect) }
}
