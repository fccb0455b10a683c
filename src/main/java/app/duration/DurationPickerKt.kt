/*
 * Lets the user pick a Time either by scrolling a TimePicker beneath h/min/s headers or by tapping
 * one of three preset buttons. DurationPickerPanel keeps the current Time in remembered state.
 * Both input paths write that state first and then pass the same value to the caller's
 * onValueChange, so the picker is always given whichever input came last. DurationPresetRow lays
 * out the buttons, and each DurationPresetButton hands its option's config Time to that shared
 * callback.
 */
package app.duration

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.theme.pickerTextStyle
import app.ui.theme.presetButtonTextStyle
import com.proyecto.elcomplex.tgcustom.R
import melrotec.Time
import melrotec.Duration
import melrotec.TimePicker

/**
 * The duration color is passed unchanged to every preset label; the picker is styled only with
 * pickerTextStyle and the lightGrayButton resource.
 */
@Composable
fun DurationPickerPanel(
    modifier: Modifier = Modifier,
    value: Time = Duration(0, 0, 0),
    duration: Color,
    onValueChange: (Time) -> Unit
) {

    // value only seeds this state on first composition; remember has no keys, so a different value
    // passed later by the caller is not picked up here, and only picker changes or preset taps
    // replace it.
    var state by remember { mutableStateOf(value) }

    // The outer modifier parameter is applied here, followed by this column's own fixed
    // padding.
    Column(modifier = modifier.padding(52.dp)) {
        Column {
            // Unit headers shown above the picker columns
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp),
                horizontalArrangement = Arrangement.Center
            ) {
                // Each header column has weight 1f, so the row's width is split into three equal
                // parts; the 12dp inner paddings leave 24dp between neighbouring headers.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(text = "h", style = pickerTextStyle())
                }
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 12.dp, end = 12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(text = "min", style = pickerTextStyle())
                }
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(text = "s", style = pickerTextStyle())
                }
            }


            // Each change is stored in state before the callback runs, so the caller receives the
            // same Time that is passed back to TimePicker on the next composition.
            TimePicker(
                time = state,
                wrapAround = false,
                itemComposable = { Text(text = it.toString()) },
                backgroundItemComposable = { },
                onValueChange = {
                    state = it
                    onValueChange(state)
                },
                backgroundIntervalColor = colorResource(R.color.lightGrayButton),
                textStyle = pickerTextStyle()
            )
        }

        Spacer(modifier = Modifier.height(80.dp))


        // A preset tap goes through the same two steps as a picker change: state is replaced, so
        // TimePicker is next given the preset Time, and then the caller is notified.
        DurationPresetRow(
            duration = duration,
            onDurationChange = {
                state = it
                onValueChange(state)
            }
        )
    }


}

/**
 * Places three buttons in fixed order: thirty seconds, one minute, two minutes. SpaceBetween puts
 * the first and last at the row edges, and each button forwards onDurationChange unchanged.
 */
@Composable
fun DurationPresetRow(
    modifier: Modifier = Modifier,
    duration: Color,
    onDurationChange: (Time) -> Unit
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        DurationPresetButton(
            option = TimeOption.THIRTY_SECONDS,
            color = duration,
            onClick = onDurationChange
        )

        DurationPresetButton(
            option = TimeOption.ONE_MINUTE,
            color = duration,
            onClick = onDurationChange
        )

        DurationPresetButton(
            option = TimeOption.TWO_MINUTES,
            color = duration,
            onClick = onDurationChange
        )
    }
}

/**
 * Draws a fixed 80 by 40 dp button; tapping it calls onClick with option.config.
 */
@Composable
fun DurationPresetButton(
    modifier: Modifier = Modifier,
    option: TimeOption,
    color: Color,
    onClick: (Time) -> Unit
) {
    // clip comes before clickable, so the touch indication is confined to the same 10dp rounded
    // shape as the border.
    Row(
            modifier = modifier
                    .width(80.dp)
                    .height(40.dp)
                    .background(colorResource(R.color.white))
                    .border(
                            BorderStroke(1.dp, colorResource(R.color.lightGrayButton)),
                            RoundedCornerShape(10.dp)
                    )
                    .clip(RoundedCornerShape(10.dp))
                    .clickable { onClick(option.config) },
            verticalAlignment = Alignment.CenterVertically
    ) {
        // option.label is given as a format argument to the string resource labelRes.
        val label = stringResource(option.labelRes, option.label)
        Text(
                label,
                modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp, vertical = 4.dp),
                color = color,
                textAlign = TextAlign.Center,
                style = presetButtonTextStyle())
    }
}
