/*
 * Builds a lazy-list item body rather than drawing one: the returned lambda lays out one
 * ExerciseClock in a padded column, showing the workout state's current value.
 */
package workout.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import components.ExerciseClock
import melrotec.Duration
import melrotec.Time

fun WorkoutListItem(
    readOnly: Boolean,
    color: Long,
    expandedState: androidx.compose.runtime.MutableState<Boolean>,
    workoutState: androidx.compose.runtime.MutableState<Duration?>,
    onEvent: (Time) -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    Column(
        modifier = androidx.compose.ui.Modifier
            .padding(16.dp),
    ) {
        // The clock is enabled only when not readOnly. Expanding writes straight into
        // expandedState, and each clock event is forwarded to onEvent. The remember keys rebuild
        // these callbacks only when the states or onEvent change.
        ExerciseClock(
            value = workoutState.value,
            enabled = !readOnly,
            color = color,
            onExpandedChange = remember(expandedState) {
                { expanded: Boolean -> expandedState.value = expanded }
            },
            onEvent = remember(workoutState, onEvent) {
                { event: Time -> onEvent(event) }
            },
        )
    }
}
