/*
 * Applies the result pair of an intensity input check. The first element sets touched directly,
 * and the second is the text. A true clear-on-blank flag discards the text and resets touched to
 * false.
 */
package app.workout.ui

import androidx.compose.runtime.MutableState
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutIntensityType

internal class IntensityInputHandler(
    private val touchedState: MutableState<Boolean>,
    private val clearOnBlankState: MutableState<Boolean>,
    private val textState: MutableState<String?>,
    private val typeState: MutableState<WorkoutIntensityType>,
    private val changedState: MutableState<Boolean>,
    private val originalType: WorkoutIntensityType,
    private val originalName: String
) : Function1<Pair<Boolean, String?>, Unit> {
    override fun invoke(value: Pair<Boolean, String?>) {
        touchedState.value = value.first
        if (getFlag(clearOnBlankState)) {
            textState.value = null
            touchedState.value = false
        } else {
            textState.value = value.second
        }
        val currentText = textState.value
        val currentType = typeState.value
        val isChanged = originalName != currentText || currentType != originalType
        // Changed requires a difference and no touch. For example, original "70" and text "75"
        // with touched false give true, while touched true gives false regardless.
        changedState.value = isChanged && !touchedState.value
    }
}
