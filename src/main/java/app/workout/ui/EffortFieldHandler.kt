/*
 * Applies the result pair of an effort input check to shared dialog state. The first element is
 * the touched flag, and the second is the entered text. When the blank flag reads true, the name
 * is cleared and touched is reset to false. Otherwise the text is stored as the name.
 */
package app.workout.ui

import androidx.compose.runtime.MutableState
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutEffortType

internal class EffortFieldHandler(
    private val touchedState: MutableState<Boolean>,
    private val blankState: MutableState<Boolean>,
    private val nameState: MutableState<String?>,
    private val effortState: MutableState<WorkoutEffortType?>,
    private val changedState: MutableState<Boolean>,
    private val initialEffort: WorkoutEffortType,
    private val initialName: String
) : Function1<Pair<Boolean, String?>, Unit> {
    override fun invoke(value: Pair<Boolean, String?>) {
        setFlag(touchedState, value.first)
        if (getFlag(blankState)) {
            nameState.value = null
            touchedState.value = false
        } else {
            nameState.value = value.second
        }
        val currentName = nameState.value
        val currentEffort = getEffort(effortState)
        val nameChanged = initialName != currentName || currentEffort != initialEffort
        // The changed flag is true only for a differing, untouched value. For example, initial "2"
        // and current "3" with touched false give true, while the same values with touched true
        // give false.
        changedState.value = nameChanged && !touchedState.value
    }
}
