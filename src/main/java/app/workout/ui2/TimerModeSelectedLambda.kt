/*
 * Stores the picked number, then reports the matching TimerMode.
 */
package app.workout.ui2

import androidx.compose.runtime.MutableState

class TimerModeSelectedLambda(private val selectedValue: MutableState<Int>, private val onModeSelected: (TimerMode) -> Unit) : (Int) -> Unit {

    override fun invoke(value: Int) {
        selectedValue.value = value
        // Uses the same CHRONOMETER fallback as TimerModeLookup, so a number with no matching mode
        // still reports CHRONOMETER while the raw number stays stored.
        val mode = TimerMode.values().find { value == it.value } ?: TimerMode.CHRONOMETER
        onModeSelected(mode)
    }
}
