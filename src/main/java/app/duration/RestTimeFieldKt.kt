/*
 * Shows a rest time in a card, with a title, the current value and an edit icon, and opens a
 * confirm dialog for picking a new time. A single openDialog flag is shared by the card's click,
 * the icon's ToggleAction and the dialog's dismiss and confirm callbacks. When editable is true,
 * tapping the card or the icon flips that flag, and confirming stores the chosen time, reports it
 * through timeSelected and closes the dialog. When editable is false, the card's click is disabled
 * and tapping the icon calls onDisabledEdit with true.
 */
package app.duration

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.proyecto.elcomplex.tgcustom.R
import levelresult.ConfirmDialog
import melrotec.Duration
import melrotec.Time
import app.ui.theme.sectionTitleStyle
import app.ui.theme.sectionValueStyle

/**
 * iconColor tints the edit icon only while editable and is also passed to the dialog.
 */
@Composable
fun RestTimeField(
    modifier: Modifier = Modifier,
    time: Time = Duration(0, 0, 0),
    editable: Boolean = false,
    iconColor: Color,
    onDisabledEdit: (Boolean) -> Unit,
    timeSelected: (Time) -> Unit
) {
    // Seeded from time and seeded again whenever the time argument changes, so the shown value
    // follows the caller's.
    val currentTime = remember(time) { mutableStateOf(time) }
    // Not keyed on time, so the dialog keeps its open or closed state when the caller passes a new
    // time.
    val openDialog = remember { mutableStateOf(false) }

    val title = stringResource(R.string.txt_resttime_section)

    // With editable false the card ignores taps, so only the icon can react, through
    // onDisabledEdit.
    Card(
        modifier = modifier
            .background(colorResource(R.color.gray))
            .shadow(3.dp, RoundedCornerShape(3.dp), true)
            .fillMaxWidth()
            .clickable(enabled = editable, onClick = { openDialog.value = !openDialog.value }),
        shape = RoundedCornerShape(3.dp),
        elevation = 3.dp
    ) {
        Column(
            modifier = Modifier
                .background(colorResource(R.color.gray))
                .padding(16.dp)
        ) {
            Row(
                modifier = Modifier.background(colorResource(R.color.gray)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = stringResource(R.string.txt_resttime_section), style = sectionTitleStyle())
                Text(
                    text = currentTime.value.toString(),
                    modifier = Modifier.padding(start = 16.dp),
                    style = sectionValueStyle()
                )
                // Takes up the remaining width, pushing the edit icon to the row's end.
                Spacer(modifier = Modifier.weight(1f))
                Box {
                    // The no-op click handler takes taps that land on this clipped area, so they
                    // do not also reach the card's toggle.
                    Row(
                        modifier = Modifier
                            .clip(RoundedCornerShape(10))
                            .clickable(onClick = NoOpAction),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Tapping the icon runs ToggleAction: if editable, it flips openDialog
                        // like the card does; otherwise it calls onDisabledEdit(true).
                        Icon(
                            painter = painterResource(id = R.drawable.ic_edit), contentDescription = "",
                            tint = if (editable) iconColor else colorResource(R.color.status_gray_disable),
                            modifier = Modifier.clickable(
                                onClick = ToggleAction(editable = editable,
                                    onValueChange = onDisabledEdit,
                                    state = openDialog)
                            )
                        )
                    }
                }
            }
        }
    }

    // The dialog is given the caller's time argument rather than currentTime. Confirm first writes
    // currentTime so the shown text updates, then passes the value to timeSelected, then closes
    // the dialog.
    ConfirmDialog(
        show = openDialog.value,
        title = title,
        color = iconColor,
        time = time,
        onDismiss = { openDialog.value = false },
        onClickConfirm = {
            currentTime.value = it
            timeSelected(it)
            openDialog.value = false
        }
    )
}
