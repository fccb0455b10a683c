/*
 * Shows either a duration picker or a running countdown, depending on the caller's flag.
 * TimeControl picks the branch. In the countdown branch it derives the top label, the bottom text
 * and both colours from the step and timer mode, then passes them to CircularTimer. CircularTimer
 * draws a thin full background ring, an animated foreground ring and three centred lines of text.
 * All state comes from parameters, so each recomposition redraws from the caller's latest values.
 */
package exercise

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.duration.DurationPickerPanel
import app.ui.theme.actionTextStyle
import app.ui.theme.labelTextStyle
import app.ui.support.timerTextStyle
import app.workout.ui2.TimerMode
import com.proyecto.elcomplex.tgcustom.R
import melrotec.Duration
import melrotec.Time
import melrotec.formatDuration

/**
 * Changes to progress animate linearly over 500 ms rather than jumping. For example, a change from
 * 0.2 to 0.7 sweeps the ring through the values between. The 0 to 1 range follows
 * CircularProgressIndicator.
 */
@Composable
fun CircularTimer(progress: Float, time: Time, textTop: String, textBottom: String, progressColor: Color, skipColor: Color, skipEnabled: Boolean, onClickSkip: () -> Unit) {
    val animatedProgress = remember { mutableStateOf(0f) }
    // Animation for smooth movement
    val progressAnim by animateFloatAsState(
        targetValue = progress,
        animationSpec = tween(500, easing = LinearEasing), label = ""
    )

    LaunchedEffect(progress) {
        animatedProgress.value = progress
    }
    // Both rings and the text column are centred in the same box. The 252 dp ring with a 1 dp
    // stroke therefore sits just inside the 256 dp ring with a 5 dp stroke, giving a faint track
    // under the coloured arc.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // Background Circle
        CircularProgressIndicator(
            progress = 1f,
            modifier = Modifier.size(252.dp),
            color = colorResource(id = R.color.background_color_progressbar_other),
            strokeWidth = 1.dp,
        )
        // Foreground Progress
        CircularProgressIndicator(
            progress = progressAnim,
            modifier = Modifier.size(256.dp),
            color = progressColor,
            strokeWidth = 5.dp,
        )
        // Center Text
        Column(
            modifier = Modifier.size(256.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = textTop.uppercase(),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = labelTextStyle(),
            )
            // The cast requires the caller's Time to be a Duration. Any other Time implementation
            // throws ClassCastException here during composition.
            Text(
                text = formatDuration(time as Duration),
                modifier = Modifier.fillMaxWidth().padding(top = 10.dp, bottom = 10.dp),
                textAlign = TextAlign.Center,
                style = timerTextStyle(),
            )
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
                // The bottom text acts as the skip button only when skipEnabled is true. Only then
                // does it take skipColor; otherwise it keeps the default action style and ignores
                // taps.
                Text(
                    text = textBottom.uppercase(),
                    modifier = Modifier.padding(4.dp).clickable(enabled = skipEnabled, onClick = { onClickSkip() }),
                    textAlign = TextAlign.Center,
                    style = if (skipEnabled) actionTextStyle().copy(color = skipColor) else actionTextStyle(),
                )
            }
        }
    }
}

/**
 * When showTimer is false, pickerTime is edited through the picker. When it is true, timerTime and
 * progress drive the ring, and pickerTime is unused.
 */
@Composable
fun TimeControl(
    modifier: Modifier = Modifier,
    progress: Float = 1f,
    pickerTime: Time = Duration(0, 0, 7, 0),
    timerTime: Time = Duration(0, 0, 7, 0),
    showTimer: Boolean = false,
    skipText: String = "",
    step: IntervalStep = IntervalStep.DOWNCOUNT,
    type: TimerMode,
    color: Long,
    onValueChange: (Time) -> Unit,
    onClickSkip: () -> Unit
) {

    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (showTimer) {
            // In TIMER mode, every step except DOWNCOUNT gets a blank top label. All other
            // combinations use the step's own label resource.
            val currentLabel = if (
                type == TimerMode.TIMER &&
                step != IntervalStep.DOWNCOUNT
            ) {
                ""
            } else {
                stringResource(step.labelRes)
            }
            // Only DOWNCOUNT uses the built-in skip string, and it is the only step where
            // CircularTimer makes the text clickable. Other steps show skipText as plain text.
            val skip = if (step == IntervalStep.DOWNCOUNT) {
                stringResource(R.string.txt_skip_timer)
            } else {
                skipText
            }
            // This uses the same condition as the label. TIMER mode outside DOWNCOUNT uses the
            // caller's colour, and everything else uses the step's colour resource.
            val progressColor = if (
                type == TimerMode.TIMER &&
                step != IntervalStep.DOWNCOUNT
            ) {
                // The Long is reinterpreted bit for bit as a ULong and passed to Compose's
                // packed-value Color constructor. The same conversion tints the skip text and the
                // picker.
                Color(color.toULong())
            } else {
                colorResource(step.colorRes)
            }
            CircularTimer(
                progress = progress,
                time = timerTime,
                textTop = currentLabel,
                textBottom = skip,
                progressColor = progressColor,
                skipColor = Color(color.toULong()),
                skipEnabled = step == IntervalStep.DOWNCOUNT,
                onClickSkip = onClickSkip
            )
        } else {
            // The picker is tinted with the caller's colour and reports each edit through
            // onValueChange. It does not hold the chosen value itself; the caller must feed it
            // back as pickerTime.
            DurationPickerPanel(
                value = pickerTime,
                duration = Color(color.toULong()),
                onValueChange = onValueChange
            )
        }
    }
}
