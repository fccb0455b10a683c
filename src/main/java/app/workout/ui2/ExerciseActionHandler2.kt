/*
 * Handles an action picked from the option sheet of an exercise inside a super serie. Each call
 * hides the sheet and reads the exercise and super serie from menuState. It then calls one of the
 * two navigation callbacks, asks SeeWorkoutViewModel to clone, delete or complete the exercise, or
 * posts a Bank event to statusState. Clone results come back through SuperSerieResultHandler to
 * onResultHandler with the super serie attached.
 */
package app.workout.ui2

import com.zalnerix.common.entities.api.workout.WorkoutBlockDetail
import com.zalnerix.common.entities.uimodel.workout.workoutlist.StateExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutPlatformType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.workout.coroutines.SeeWorkoutViewModel
import app.workout.ui.ElementsToSheetModalOptions
import app.workout.ui.ExerciseEvent
import app.workout.ui.WorkoutActionType

@OptIn(ExperimentalMaterialApi::class)
class ExerciseActionHandler(
	private val scope: CoroutineScope,
	private val onExerciseInSuperSerie: (ele: WorkoutExerciseItem, superSerie: WorkoutSuperSerieItem) -> Unit,
	private val onSuperSerieInExercise: (exercise: WorkoutSuperSerieItem, ele: WorkoutExerciseItem) -> Unit,
	private val viewModel: SeeWorkoutViewModel,
	private val stateHolder: ModalBottomSheetState,
	private val menuState: MutableState<ElementsToSheetModalOptions?>,
	private val statusState: MutableState<ExerciseEvent?>,
	private val onResultHandler: (Pair<WorkoutBlockDetail, List<WorkoutBlockDetail>>, WorkoutSuperSerieItem) -> Unit
) : (WorkoutActionType) -> Unit {
	/**
	 * Hides the sheet first without waiting, then dispatches on the action.
	 */
	@Suppress("CognitiveComplexMethod")
	override fun invoke(action: WorkoutActionType) {
		scope.launch { stateHolder.hide() }
		// Precondition: menuState must hold an ExerciseInSuperSerieOptionMenu when invoked. A null
		// or different menu makes this cast throw after the hide has already been launched.
		val safeOptionMenu =
			menuState.value as ElementsToSheetModalOptions.ExerciseInSuperSerieOptionMenu
		val safeSuperSerie = safeOptionMenu.superSerie
		val safeEle = safeOptionMenu.exercise
		when (action) {
			WorkoutActionType.EDIT_NAME -> onExerciseInSuperSerie(safeEle, safeSuperSerie)
			WorkoutActionType.CLONE -> {
				// The result handler keeps this menu object, so the clone result is reported with
				// this super serie rather than whatever menuState holds later.
				val onResult = SuperSerieResultHandler(onResultHandler, safeOptionMenu)
				viewModel.launchCloneLoad(onResult, safeEle, safeSuperSerie)
			}
			WorkoutActionType.MOVE_TO_BANK -> {
				statusState.value = ExerciseEvent.Bank(safeEle, safeSuperSerie)
			}
			WorkoutActionType.DELETE -> {
				// Exercises on platform N0T_INTEGRATION are deleted through
				// launchDeleteSuperSerieExercise, and every other platform uses
				// launchDeleteExercise.
				if (safeEle.idWorkoutPlatform == WorkoutPlatformType.N0T_INTEGRATION) {
					viewModel.launchDeleteSuperSerieExercise(safeSuperSerie, safeEle)
				} else {
					viewModel.launchDeleteExercise(safeSuperSerie, safeEle)
				}
			}
			WorkoutActionType.ADD -> onSuperSerieInExercise(safeSuperSerie, safeEle)
			// Marks the exercise COMPLETED within its super serie, with no feedback.
			WorkoutActionType.DUMMY_ACTION -> {
				viewModel.updateExerciseStateInSuperserie(
					superSerie = safeSuperSerie,
					wbdExercise = safeEle,
					state = StateExercise.COMPLETED,
					feedback = null
				)
			}

			else -> {}
		}
	}
}
