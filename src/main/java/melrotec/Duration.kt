package melrotec

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/**
 * A duration of hours, minutes, seconds (and milliseconds), the [Time] the timers and pickers build
 * (a rest or an exercise's duration).
 */
data class Duration(
    override var hours: Int = 0,
    override var minutes: Int = 0,
    override var seconds: Int = 0,
    var milliseconds: Int = 0
) : Time

/** The time control's name for a [Duration] (the interval editor's and hours picker's times). */
typealias FullHours = Duration

/**
 * The hours, minutes and seconds picker over TimeMelroTec: the band behind the selected row takes
 * backgroundIntervalColor; each change hands back the new time. wrapAround and the item slots are
 * the caller's look; the columns draw their numbers themselves.
 */
@Composable
fun TimePicker(
    time: Time,
    wrapAround: Boolean,
    itemComposable: @Composable (Int) -> Unit,
    backgroundItemComposable: @Composable () -> Unit,
    onValueChange: (Time) -> Unit,
    backgroundIntervalColor: Color,
    textStyle: TextStyle = LocalTextStyle.current
) {
    Box(contentAlignment = Alignment.Center) {
        Box(Modifier.fillMaxWidth().height(40.dp).background(backgroundIntervalColor)) { backgroundItemComposable() }
        TimeMelroTec(
            dividersColor = backgroundIntervalColor,
            value = time,
            textStyle = textStyle,
            hoursDivider = {},
            minutesDivider = {},
            onValueChange = { onValueChange(Duration(it.hours, it.minutes, it.seconds)) }
        )
    }
}

/** [duration] as the timers show it, hours, minutes and seconds (e.g. 0h 1m 30s -> "00:01:30"). */
fun formatDuration(duration: Duration): String =
    app.gym.CalendarLocale.formatTime(duration.hours * 3600 + duration.minutes * 60 + duration.seconds)
