/*
 * Shows a full-screen Compose dialog for editing a series' name, lap count and rest time, and
 * hands the edited values to onSaveClick as an EditSuperSerieResult. The edits live in remembered
 * state that is seeded from the parameters each time the dialog becomes visible. The rest time
 * cannot be typed in. Tapping its field opens a ConfirmDialog picker, and the picked hours,
 * minutes and seconds are turned back into total seconds. The raw bits of lapsTime and
 * restDuration are used as Compose Color values for the buttons and the picker. Save is enabled
 * only when the inputs are valid and something has changed.
 */
package app.workout.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import buttons.primaryButton
import buttons.secondaryButton
import widgets.AppDivider
import androidx.compose.material.TextField
import app.ui.components.header
import app.ui.components.ToolbarConfig
import levelresult.ConfirmDialog
import app.ui.support.ClockFormatter
import app.ui.theme.dialogBodyStyle
import app.ui.theme.dialogTitleStyle
import com.proyecto.elcomplex.tgcustom.R

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun EditSerieDialog(
    visible: Boolean = false,
    onDismiss: () -> Unit,
    name: String? = null,
    numLaps: Int = 0,
    resTime: Int = 0,
    lapsTime: Long,
    restDuration: Long,
    onSaveClick: (EditSuperSerieResult) -> Unit
) {
    // This flag sits outside the visible branch, so it is not reset when the dialog content leaves
    // composition. It controls whether the rest-time picker below is shown.
    var showConfirmDialog by remember { mutableStateOf(false) }
    if (visible) {
        // These remember calls are inside the visible branch and have no keys. They are seeded
        // from the parameters when the dialog appears and discarded when visible turns false, so
        // each reopening starts from the current parameters. Parameter changes during a single
        // showing are ignored.
        var nameText by remember { mutableStateOf(name) }
        var numLapsText by remember { mutableStateOf(numLaps.toString()) }
        var restTimeSec by remember { mutableStateOf(resTime) }
        // These are read from the parameters on every recomposition and compared with the edited
        // state to decide whether anything has changed.
        val initialNameText = name
        val initialNumLaps = numLaps
        val initialRestTimeSec = resTime
        Dialog(
            onDismissRequest = onDismiss,
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
                usePlatformDefaultWidth = false
            )
        ) {
            // Both editable fields use these in their Done action to hide the soft keyboard and
            // drop focus.
            val keyboardController = LocalSoftwareKeyboardController.current
            val focusManager = LocalFocusManager.current
            Column(modifier = Modifier.fillMaxSize().background(Color.White)) {
                header(
                    ToolbarConfig(
                        titleText = stringResource(R.string.txt_title_toolbar_edit_super_serie),
                        isBack = true,
                        onClickBack = onDismiss,
                        colorComponent = colorResource(R.color.white)
                    ),
                    0.dp
                )
                AppDivider()
                Text(
                    text = stringResource(R.string.txt_title_dialog_edit_super_serie),
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 24.dp),
                    textAlign = TextAlign.Left,
                    style = dialogTitleStyle()
                )
                Text(
                    text = stringResource(R.string.txt_description_dialog_edit_super_serie),
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    style = dialogBodyStyle()
                )
                Column(modifier = Modifier.padding(16.dp).fillMaxWidth()) {
                    // A null name is shown as an empty field, and typing replaces the null with
                    // text.
                    TextField(
                        modifier = Modifier.fillMaxWidth().padding(bottom = 24.dp),
                        value = nameText ?: "",
                        onValueChange = { nameText = it },
                        label = { Text(text = stringResource(R.string.txt_hint_name_super_serie)) },
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Done
                        ),
                        keyboardActions = KeyboardActions(onDone = {
                            keyboardController?.hide()
                            focusManager.clearFocus()
                        })
                    )
                    // The text is stored exactly as typed. It is only parsed by the save button's
                    // enabled check and click handler.
                    TextField(
                        modifier = Modifier.fillMaxWidth().padding(bottom = 24.dp),
                        value = numLapsText,
                        onValueChange = { numLapsText = it },
                        label = { Text(text = stringResource(R.string.txt_hint_laps_super_serie)) },
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.NumberPassword,
                            imeAction = ImeAction.Done
                        ),
                        keyboardActions = KeyboardActions(onDone = {
                            keyboardController?.hide()
                            focusManager.clearFocus()
                        })
                    )
                    // The fixed height lets the overlay below cover exactly the read-only field.
                    Box(modifier = Modifier.fillMaxWidth().height(65.dp)) {
                        // Shows restTimeSec split into parts, each zero-padded to two digits. For
                        // example, parts 0, 1 and 30 give 00:01:30.
                        TextField(
                            modifier = Modifier.fillMaxSize(),
                            value = ClockFormatter.formatSeconds(restTimeSec).let { "%02d:%02d:%02d".format(it.hours, it.minutes, it.seconds) },
                            readOnly = true,
                            onValueChange = {},
                            label = { Text(text = stringResource(R.string.txt_hint_rest_time_super_serie)) }
                        )
                        // Transparent overlay that opens the time picker instead of editing the field
                        Box(modifier = Modifier.fillMaxSize().clickable { showConfirmDialog = true })
                    }
                }
                // This column fills the remaining space and centres the two buttons.
                Column(
                    modifier = Modifier.fillMaxSize()
                        .padding(start = 16.dp, top = 46.dp, end = 16.dp, bottom = 24.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Example: opened with name Core, 3 laps and 90 s, the button stays disabled
                    // until a value differs. Laps 4 enables it, while laps 0, laps 51 or a blank
                    // name disables it. Laps are compared as text, so 03 counts as a change from
                    // 3. Clicking only calls onSaveClick and does not close the dialog.
                    primaryButton(
                        text = stringResource(R.string.btn_txt_save),
                        // Saving needs a name, 1..50 laps, a rest time and at least one changed value
                        enabled = !nameText.isNullOrBlank() &&
                            numLapsText.isNotBlank() &&
                            numLapsText.toInt() >= 1 &&
                            numLapsText.toInt() <= 50 &&
                            restTimeSec != 0 &&
                            (nameText != initialNameText ||
                                numLapsText != initialNumLaps.toString() ||
                                restTimeSec != initialRestTimeSec),
                        backgroundColor = Color(lapsTime.toULong()),
                        contentColor = Color(restDuration.toULong()),
                        onClick = {
                            onSaveClick(
                                EditSuperSerieResult(
                                    nameText.orEmpty(),
                                    numLapsText.toIntOrNull() ?: 0,
                                    restTimeSec
                                )
                            )
                        }
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                    // Cancel takes the same path as the back arrow and outside taps: it calls
                    // onDismiss without saving.
                    secondaryButton(
                        text = stringResource(R.string.txt_btn_canceled),
                        color = Color(lapsTime.toULong()),
                        onClick = onDismiss
                    )
                }
            }
        }
        // Drawn in the visible branch but outside the Dialog, and shown only while
        // showConfirmDialog is true. It starts from the current rest time converted by
        // ClockFormatter.toTime. Confirming turns the picked time back into seconds, so 0 h 1 min
        // 30 s gives 90, and closes the picker. Dismissing only closes it and keeps the old value.
        ConfirmDialog(
            show = showConfirmDialog,
            title = stringResource(R.string.txt_rest_time_edit_super_serie),
            color = Color(lapsTime.toULong()),
            time = ClockFormatter.toTime(restTimeSec),
            onDismiss = {
                showConfirmDialog = false
            },
            onClickConfirm = { hours ->
                restTimeSec = hours.minutes * 60 + hours.hours * 3600 + hours.seconds
                showConfirmDialog = false
            }
        )
    }
}
