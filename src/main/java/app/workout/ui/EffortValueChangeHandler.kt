/*
 * Validates typed effort text against the current effort type. It then updates the touched, name
 * and effort states and recomputes the changed flag. Whatever the outcome, the text is stored so
 * the field keeps what was typed. On the blank, over-limit and failure paths, a null effort falls
 * back to REPS_IN_RESERVE.
 */
package app.workout.ui

import androidx.compose.runtime.MutableState
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutEffortType

internal class EffortValueChangeHandler(
    private val initialName: String,
    private val initialEffort: WorkoutEffortType,
    private val touchedState: MutableState<Boolean>,
    private val nameState: MutableState<String?>,
    private val effortState: MutableState<WorkoutEffortType?>,
    private val changedState: MutableState<Boolean>
) : Function1<Pair<Boolean, String?>, Unit> {
    override fun invoke(value: Pair<Boolean, String?>) {
        val text = value.second
        // Blank or null text keeps the incoming touched flag. For example, " " with false leaves
        // touched false, stores " ", and turns a null effort into REPS_IN_RESERVE.
        if (text.isNullOrBlank()) {
            setFlag(touchedState, value.first)
            nameState.value = text
            val current = getEffort(effortState)
            effortState.value = current ?: WorkoutEffortType.REPS_IN_RESERVE
        } else {
            try {
                // For perceived effort, "12" marks touched, "7" keeps the incoming flag, and "abc"
                // throws in toInt and lands in the catch.
                if (getEffort(effortState) == WorkoutEffortType.RATE_OF_PERCEIVE_EFFORT) {
                    // A perceived effort above 10 is treated as invalid input
                    if (text.toInt() > 10) {
                        setFlag(touchedState, true)
                        nameState.value = text
                        val current = effortState.value
                        effortState.value = current ?: WorkoutEffortType.REPS_IN_RESERVE
                    } else {
                        setFlag(touchedState, value.first)
                        nameState.value = text
                    }
                } else {
                    // Reps in reserve must be a whole number: toInt() throws into the catch below.
                    if (getEffort(effortState) == WorkoutEffortType.REPS_IN_RESERVE) text.toInt()
                    // Effort types other than the two checked here accept any non-blank text with
                    // the incoming touched flag.
                    setFlag(touchedState, value.first)
                    nameState.value = text
                }
            } catch (e: Exception) {
                // Any exception from parsing, such as "2.5" under reps in reserve, forces touched
                // to true. The effort is still filled in when it was null.
                setFlag(touchedState, true)
                nameState.value = text
                val current = getEffort(effortState)
                effortState.value = current ?: WorkoutEffortType.REPS_IN_RESERVE
            }
        }
        val currentName = nameState.value
        val currentEffort = getEffort(effortState)
        val isChanged = initialName != currentName || currentEffort != initialEffort
        val finalTouched = touchedState.value
        // A value marked touched never counts as changed. For example, initial "8" and text "12"
        // for perceived effort differ, but touched is true, so changed is false.
        changedState.value = isChanged && !finalTouched
    }
}
