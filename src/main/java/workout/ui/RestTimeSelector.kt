/*
 * Stores a picked rest time, which must be a Duration or the cast throws, then passes the stored
 * value to onRestTimeSelected.
 */
package workout.ui

import androidx.compose.runtime.MutableState
import melrotec.Duration
import melrotec.Time

class RestTimeSelector(
    val restTimeState: MutableState<Duration>,
    val onRestTimeSelected: (Time) -> Unit,
) {
    operator fun invoke(restTime: Time) {
        restTimeState.value = restTime as Duration
        onRestTimeSelected(restTimeState.value)
    }
}
