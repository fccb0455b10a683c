package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.duration.RestTimeField
import melrotec.Duration
import melrotec.Time

/**
 * An exercise's time as a workout list's item shows it (written from WorkoutListItem's call): the rest time field
 * (RestTimeField) with [value] (none: 00:00:00), its picker opened only when [enabled], its icon in [color] (a
 * packed colour); opening or closing reports to [onExpandedChange], a picked time to [onEvent].
 */
@Composable
fun ExerciseClock(
    value: Duration?,
    enabled: Boolean,
    color: Long,
    onExpandedChange: (Boolean) -> Unit,
    onEvent: (Time) -> Unit
) = RestTimeField(
    time = value ?: Duration(0, 0, 0),
    editable = enabled,
    iconColor = Color(color.toULong()),
    onDisabledEdit = onExpandedChange,
    timeSelected = onEvent
)
