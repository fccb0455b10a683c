/*
 * Adapts a one-argument result callback to the two-argument onResult by passing null as the super
 * serie; SuperSerieResultHandler passes a real one.
 */
package app.workout.ui2

import com.zalnerix.common.entities.api.workout.WorkoutBlockDetail
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem

class ExerciseResultHandler(
	private val onResult: (Pair<WorkoutBlockDetail, List<WorkoutBlockDetail>>, WorkoutSuperSerieItem?) -> Unit
) : (Pair<WorkoutBlockDetail, List<WorkoutBlockDetail>>) -> Unit {
	override fun invoke(result: Pair<WorkoutBlockDetail, List<WorkoutBlockDetail>>) {
		onResult(result, null)
	}
}
