/*
 * Forwards a clone result together with the super serie from the option menu given at
 * construction, so the callback always gets a non-null super serie.
 */
package app.workout.ui2

import app.workout.utils.ElementsToSheetModalOptions
import com.zalnerix.common.entities.api.workout.WorkoutBlockDetail
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem

class SuperSerieResultHandler(
	private val onSuperSerieResult: (Pair<WorkoutBlockDetail, List<WorkoutBlockDetail>>, WorkoutSuperSerieItem) -> Unit,
	private val optionMenu: ElementsToSheetModalOptions.ExerciseInSuperSerieOptionMenu
) : (Pair<WorkoutBlockDetail, List<WorkoutBlockDetail>>) -> Unit {
	override fun invoke(result: Pair<WorkoutBlockDetail, List<WorkoutBlockDetail>>) {
		onSuperSerieResult(result, optionMenu.superSerie)
	}
}
