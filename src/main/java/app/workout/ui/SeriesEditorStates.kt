package app.workout.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.KeyboardType
import app.ui.support.checkInputValue
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutEffortType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutIntensityType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutVolumenType

// The series editor's state helpers, as its effort/intensity/volume handlers call them.

/** The flag held by state (isExpanded's reading, under the handlers' name). */
fun getFlag(state: MutableState<Boolean>): Boolean = isExpanded(state)

fun setFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

fun getEffort(state: MutableState<WorkoutEffortType?>): WorkoutEffortType? = state.value

/** Maximum length and keyboard of the effort value for this type (effortDisplay). */
fun effortInputConfig(type: WorkoutEffortType): Pair<Int, KeyboardType> = effortDisplay(type)

/** Maximum length and keyboard of the intensity value for this type (intensityDisplay). */
fun intensityInputConfig(type: WorkoutIntensityType): Pair<Int, KeyboardType> = intensityDisplay(type)

/** Checks the volume value under config's limits and hands (flag, value) to onResult (checkInputValue). */
fun showVolumeValueInput(config: Pair<Int, KeyboardType>, value: String?, onResult: (Pair<Boolean, String>) -> Unit) =
    checkInputValue(config, value, onResult)

/**
 * The volume value's checked result: the flag and text are stored, and the form counts as changed
 * when text or type differ from the opening ones and the flag is off (as IntensityChangeHandler).
 */
internal class SearchTextChange(
    private val flagState: MutableState<Boolean>,
    private val textState: MutableState<String>,
    private val volumeState: MutableState<WorkoutVolumenType>,
    private val changedState: MutableState<Boolean>,
    private val initialVolumeType: WorkoutVolumenType,
    private val initialText: String
) : Function1<Pair<Boolean, String>, Unit> {
    override fun invoke(value: Pair<Boolean, String>) {
        setFlag(flagState, value.first)
        textState.value = value.second
        changedState.value =
            !(initialText == textState.value && volumeState.value == initialVolumeType) && !getFlag(flagState)
    }
}

/** A picked effort label: shown in the field, menu closed, then its type (by position) reported. */
internal class SelectEffortAction(
    private val text: String,
    private val onSelected: (WorkoutEffortType) -> Unit,
    private val options: List<String>,
    private val textState: MutableState<String>,
    private val expandedState: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        textState.value = text
        expandedState.value = false
        onSelected(WorkoutEffortType.getType(options.indexOf(text)))
    }
}

/** A picked volume label: shown in the field, menu closed, then its type (by position) reported. */
internal class VolumeOptionClickHandler(
    private val text: String,
    private val onSelected: (WorkoutVolumenType) -> Unit,
    private val options: List<String>,
    private val textState: MutableState<String>,
    private val expandedState: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        textState.value = text
        expandedState.value = false
        onSelected(WorkoutVolumenType.getType(options.indexOf(text)))
    }
}
