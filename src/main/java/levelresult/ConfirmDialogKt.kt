/*
 * Shows a modal time picker dialog, but only while the caller's show flag is true. The chosen time
 * lives in local state until OK hands it to onClickConfirm; Cancel, back or an outside tap call
 * onDismiss instead. Nothing here sets show to false, so the caller must hide the dialog from
 * these callbacks.
 */
package levelresult

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.TextButton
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.proyecto.elcomplex.tgcustom.R
import dividers.SimpleDivider
import melrotec.FullTime
import melrotec.Time
import melrotec.TimeMelroTec
import spacers.MediumSpacer
import app.ui.theme.dialogBodyStyle
import app.ui.theme.dialogTitleStyle

/**
 * The time parameter only seeds the picker, and color only tints the OK label.
 */
@Composable
fun ConfirmDialog(
    show: Boolean,
    title: String,
    color: Color,
    time: Time = FullTime(0, 0, 0),
    onDismiss: () -> Unit,
    onClickConfirm: (time: Time) -> Unit
) {
    // When show is false nothing is composed, so any unconfirmed selection is dropped and the next
    // opening starts again from time.
    if (show) {
        Dialog(onDismissRequest = onDismiss) {
            // remember has no key, so a new time argument is ignored while the dialog stays open.
            // The state resets to time only when the Dialog leaves composition and later re-enters
            // it.
            var selectedTime by remember { mutableStateOf(time) }
            Column(
                Modifier
                    .clip(RoundedCornerShape(4.dp))
                    .background(colorResource(id = R.color.background_item_light_gray))
            ) {

                Row {
                    Text(
                        title,
                        Modifier.padding(24.dp),
                        style = dialogTitleStyle()
                    )
                }

                Column(Modifier.padding(24.dp)) {
                    // Unit labels shown above the picker columns
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .padding(bottom = 16.dp),
                        horizontalArrangement = Arrangement.Center
                    ) {
                        // The three label columns have equal weight, so each takes a third of the
                        // row. The outer columns pad only their inner side, so neighbouring labels
                        // are 24dp apart (12dp plus 12dp).
                        Column(
                            Modifier
                                .weight(1f)
                                .padding(end = 12.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Text("h", style = dialogBodyStyle())
                        }
                        Column(
                            Modifier
                                .weight(1f)
                                .padding(start = 12.dp, end = 12.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Text("min", style = dialogBodyStyle())
                        }
                        Column(
                            Modifier
                                .weight(1f)
                                .padding(start = 12.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Text("s", style = dialogBodyStyle())
                        }
                    }

                    // The picker is controlled by selectedTime. Writing each change back in
                    // onValueChange makes the picker recompose with the new value; without it, the
                    // picker would keep showing the old value.
                    TimeMelroTec(
                        dividersColor = colorResource(id = R.color.lightGrayButton),
                        value = selectedTime,
                        textStyle = dialogBodyStyle(),
                        leadingZero = false,
                        hoursDivider = { Text(":") },
                        minutesDivider = { Text(":") },
                        onValueChange = { selectedTime = it }
                    )

                    MediumSpacer()
                    SimpleDivider()

                    Row(
                        Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Cancel uses the same onDismiss as back and outside taps, so all three
                        // exits behave alike and report no time.
                        TextButton(onClick = onDismiss) {
                            Text("Cancel")
                        }
                        // A Spacer with 12dp padding on every side takes 24dp, which separates
                        // Cancel from OK.
                        Spacer(Modifier.padding(12.dp))
                        // The lambda reads selectedTime when it is clicked, so the latest picker
                        // value is passed on, not the initial time.
                        TextButton(onClick = { onClickConfirm(selectedTime) }) {
                            Text("OK", color = color)
                        }
                        // The trailing spacer keeps OK 24dp away from the dialog's right edge.
                        Spacer(Modifier.padding(12.dp))
                    }
                }
            }
        }
    }
}
