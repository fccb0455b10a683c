/*
 * Builds a time picker from three separate wheels and holds no state, so the parent must pass the
 * returned FullTime back as value to see the change. The caller fills the divider slots between
 * the columns.
 */
package melrotec

import androidx.compose.foundation.layout.Row
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * Three MelroTec columns, hours 0-23, minutes and seconds 0-59, with the dividers between them;
 * each change hands back a new FullTime with that column replaced.
 */
@Composable
fun TimeMelroTec(
    modifier: Modifier = Modifier,
    dividersColor: Color,
    value: Time,
    textStyle: TextStyle = LocalTextStyle.current,
    leadingZero: Boolean = true,
    hoursDivider: @Composable () -> Unit,
    minutesDivider: @Composable () -> Unit,
    onValueChange: (Time) -> Unit
) {
    // With leadingZero, 5 shows as "05"; two-digit values are unchanged.
    val formatter: (Int) -> String = { if (leadingZero) it.toString().padStart(2, '0') else it.toString() }
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        // Each column rebuilds the time from the value it was composed with, so two changes before
        // a recomposition both start from the same old time.
        MelroTec(
            modifier = Modifier.weight(1f),
            formatter = formatter,
            value = value.hours,
            onValueChange = { onValueChange(FullTime(it, value.minutes, value.seconds)) },
            color = dividersColor,
            list = (0..23).toList(),
            textStyle = textStyle
        )
        hoursDivider()
        MelroTec(
            modifier = Modifier.weight(1f),
            formatter = formatter,
            value = value.minutes,
            onValueChange = { onValueChange(FullTime(value.hours, it, value.seconds)) },
            color = dividersColor,
            list = (0..59).toList(),
            textStyle = textStyle
        )
        minutesDivider()
        MelroTec(
            modifier = Modifier.weight(1f),
            formatter = formatter,
            value = value.seconds,
            onValueChange = { onValueChange(FullTime(value.hours, value.minutes, it)) },
            color = dividersColor,
            list = (0..59).toList(),
            textStyle = textStyle
        )
    }
}
