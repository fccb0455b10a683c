/*
 * Adapts the two-argument block result callback to take only the result pair, always passing null
 * for the super serie item.
 */
package app.workout.ui2

import com.zalnerix.common.entities.api.workout.WorkoutBlockDetail
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem

internal class SuperSerieResultAdapter(private val callback: (Pair<WorkoutBlockDetail, List<WorkoutBlockDetail>>, WorkoutSuperSerieItem?) -> Unit) : (Pair<WorkoutBlockDetail, List<WorkoutBlockDetail>>) -> Unit {
    override fun invoke(result: Pair<WorkoutBlockDetail, List<WorkoutBlockDetail>>) { callback(result, null) }
}
