package exercise

import app.ui.support.g0
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import melrotec.FullHours
import melrotec.Time
import melrotec.TimeFormatter
import w.e

/**
 * Shows the given time as a single centred text; the modifier parameter is not applied to the
 * column, which uses Modifier.e() instead.
 */
@Composable
fun FullHoursPicker(
    modifier: Modifier = Modifier,
    time: Time = FullHours()
) {
    Column(modifier = Modifier.e(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The cast throws ClassCastException when a Time that is not FullHours is passed.
        Text(
            text = TimeFormatter.formatFullHours(time as FullHours),
            style = g0.D(),
        )
    }
}
