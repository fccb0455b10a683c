/*
 * Hides the bottom sheet and then acts on the serie held in optionsState. EDIT_SERIE copies that
 * serie's fields into serieState, DELETE_SERIE passes the serie to onSerieChange, and any other
 * action does nothing more. hide suspends until the sheet is hidden, so the state changes happen
 * only after that.
 */
package app.workout.ui2

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import app.workout.ui.EditSerieConfig
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSeries
import kotlinx.coroutines.CoroutineScope
import app.workout.utils.ElementsToSheetModalOptions
import events.WorkoutActionType

@OptIn(ExperimentalMaterialApi::class)
class SuperSetSerieEditCoroutine(
    private val sheetState: ModalBottomSheetState,
    private val action: WorkoutActionType,
    private val onSerieChange: (WorkoutSeries) -> Unit,
    private val optionsState: MutableState<ElementsToSheetModalOptions?>,
    private val serieState: MutableState<EditSerieConfig>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
        // optionsState must hold a SerieExerciseInSuperSetOptionsMenu, because the cast throws on
        // null or on any other option type.
        val menu = optionsState.value as ElementsToSheetModalOptions.SerieExerciseInSuperSetOptionsMenu
        menu.let { options ->
            when (action) {
                WorkoutActionType.EDIT_SERIE -> {
                    val serie = options.serie
                    // Arguments are positional, so they must follow EditSerieConfig's constructor
                    // order: the flag true, then the exercise id and serie number, then volume,
                    // intensity and effort as value and type pairs.
                    serieState.value = EditSerieConfig(
                        true,
                        serie.idWorkoutExercise,
                        serie.numberSerie,
                        serie.volumenValue,
                        serie.volumenType,
                        serie.intensityValue,
                        serie.intensityType,
                        serie.effortValue,
                        serie.effortType,
                    )
                }
                // Deletion is delegated: the selected serie goes to onSerieChange unchanged.
                WorkoutActionType.DELETE_SERIE -> {
                    onSerieChange(options.serie)
                }
                else -> {
                    // no op
                }
            }
        }
    }
}
