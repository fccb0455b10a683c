/*
 * Shows a duration as one line of timer-styled text, centred both ways in a column that fills the
 * available space.
 */
package exercise

import app.ui.support.timerTextStyle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import melrotec.FullHours
import melrotec.Time
import melrotec.formatDuration

@Composable
fun FullHoursPicker(
    modifier: Modifier = Modifier,
    time: Time = FullHours()
) {
    Column(modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The cast requires a FullHours, so passing any other Time implementation throws
        // ClassCastException during composition.
        Text(
            text = formatDuration(time as FullHours),
            style = timerTextStyle(),
        )
    }
}
