/*
 * Builds a full-screen dialog for editing a super-serie: two durations kept as whole seconds and a
 * numeric value typed as text. IntervalEditDialog owns all the state and passes plain values and
 * callbacks to the stateless SuperSerieEditContent, which draws them and reports taps and typing
 * back. Tapping a duration raises a flag that shows a ConfirmDialog picker. Confirming the picker
 * turns its hours, minutes and seconds back into seconds and stores them. Saving packs the three
 * current values into an EditIntervalsResult, but nothing here sets show to false, so hiding the
 * dialog is left to the caller.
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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.gym.CalendarLocale
import app.ui.buttons.SquareButton
import app.ui.components.CardSection
import app.ui.components.TextField
import app.ui.components.ToolbarConfig
import toolbar.header
import app.ui.outlined.OutlinedActionButton
import com.proyecto.elcomplex.tgcustom.R


/**
 * Every value shown comes from parameters, and every edit leaves through a callback, so the screen
 * changes only when the caller's state changes. The Cancel button and the toolbar back arrow both
 * call onBackClick.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SuperSerieEditContent(
    onBackClick: () -> Unit,
    executeTime: Int,
    restTime: Int,
    text: String,
    enableSaveBtn: Boolean = false,
    color: Color,
    backgroundColorToolbar: Color,
    onTextChange: (String) -> Unit,
    onRestClick: () -> Unit,
    onExecuteClick: () -> Unit,
    onSaveClick: () -> Unit
) {

    // These are captured here because a composition local can only be read in composable scope,
    // not inside the onDone lambda that uses them.
    val keyboardController = LocalSoftwareKeyboardController.current
    val localFocusManager = LocalFocusManager.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.White)
    ) {

        val title = stringResource(id = R.string.txt_title_toolbar_edit_super_serie)
        header(
            ToolbarConfig(
                titleText = title,
                isBack = true,
                onClickBack = onBackClick,
                colorComponent = colorResource(id = R.color.white)
            ),
            0
        )

        CardSection()


        Spacer(modifier = Modifier.height(52.dp))


        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
        ) {
            // Box stacks its children, so a transparent clickable Box of the same size lies over
            // the read-only field. A tap then opens the caller's picker instead of focusing the
            // field or raising the keyboard.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp, bottom = 12.dp)
                    .height(65.dp)
            ) {
                // The value shown is formatted from seconds by CalendarLocale.formatTime.
                // onTextChange does nothing because this field is never typed into.
                TextField(
                    modifier = Modifier.fillMaxSize(),
                    text = CalendarLocale.formatTime(executeTime),
                    readOnly = true,
                    onTextChange = {},
                    label = {}
                )
                Box(modifier = Modifier
                    .fillMaxSize()
                    .clickable { onExecuteClick() })
            }

            // The same overlay pattern is used for the rest time, and taps here go to onRestClick.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp, bottom = 12.dp)
                    .height(65.dp)
            ) {
                TextField(
                    modifier = Modifier.fillMaxSize(),
                    text = CalendarLocale.formatTime(restTime),
                    readOnly = true,
                    onTextChange = {},
                    label = {}
                )
                Box(modifier = Modifier
                    .fillMaxSize()
                    .clickable { onRestClick() })
            }


            // This is the only editable field. Its text comes from the caller and each keystroke
            // goes straight back through onTextChange, so nothing is kept locally. The keyboard
            // options ask for a digit keyboard, and Done hides the keyboard and drops focus
            // without saving.
            TextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 24.dp),
                text = text,
                onTextChange = onTextChange,
                label = {},
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.NumberPassword,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(onDone = {
                    keyboardController?.hide()
                    localFocusManager.clearFocus()
                })
            )
        }


        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 16.dp, top = 46.dp, end = 16.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Whether Save can be pressed depends only on enableSaveBtn, and its default of false
            // keeps the button off for callers that pass nothing.
            SquareButton(
                title = stringResource(id = R.string.btn_txt_save),
                color = color,
                backgroundColor = backgroundColorToolbar,
                actionButton = onSaveClick,
                isButtonEnable = enableSaveBtn
            )
            Spacer(modifier = Modifier.height(24.dp))
            OutlinedActionButton(
                title = stringResource(id = R.string.txt_btn_canceled),
                color = color,
                actionButton = onBackClick
            )
        }

    }
}

/**
 * Edits the super-serie time, the rest time and the executeTime value, and reports all three
 * together through onSaveClick. The parameters only seed the state: remember keeps the first
 * values, so changes to the parameters while the dialog stays shown are not picked up.
 */
@Composable
fun IntervalEditDialog(
    show: Boolean = false,
    onDismiss: () -> Unit,
    executeTime: Int = 0,
    restTime: Int = 0,
    superSerieTime: Int = 0,
    startColor: Color,
    endColor: Color,
    onSaveClick: (EditIntervalsResult) -> Unit
) {
    // The picker flags are remembered outside the show branch, so they survive the dialog being
    // hidden and shown again. The edit states below are dropped along with the branch and are
    // seeded again from the parameters each time show turns true.
    val superSerieRestTimeDialogVisible = remember { mutableStateOf(false) }
    val superSerieTimeDialogVisible = remember { mutableStateOf(false) }
    if (show) {
        // The value is kept as the raw typed string so that empty or partial input can still be
        // shown. It becomes an Int only on save.
        val executeTimeState =
            remember { mutableStateOf(executeTime.toString()) }
        val superSerieRestTimeState = remember { mutableStateOf(restTime) }
        val superSerieTimeState = remember { mutableStateOf(superSerieTime) }
        Dialog(
            onDismissRequest = onDismiss,
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = true
            )
        ) {

            // Save is enabled only if at least one value differs from what was passed in and none
            // of them is empty or zero. For example, with rest 30 unchanged, super-serie time
            // going from 60 to 90 and text "5", it is enabled. The text is compared as a string,
            // so only an exact "0", a blank value or one that does not parse as an int blocks it.
            val isButtonEnable =
                (readSuperSerieTime(superSerieTimeState) != superSerieTime ||
                        readRestTime(superSerieRestTimeState) != restTime ||
                        executeTimeState.value != executeTime.toString()) &&
                        readSuperSerieTime(superSerieTimeState) != 0 &&
                        readRestTime(superSerieRestTimeState) != 0 &&
                        !executeTimeState.value.isBlank() &&
                        executeTimeState.value != "0" &&
                        executeTimeState.value.toIntOrNull() != null

            // The super-serie time state feeds the executeTime row, and onExecuteClick opens its
            // picker, while the typed value goes in as text. On save, toInt depends on the enable
            // check above, which requires the text to parse.
            SuperSerieEditContent(
                onBackClick = onDismiss,
                executeTime = readSuperSerieTime(superSerieTimeState),
                restTime = readRestTime(superSerieRestTimeState),
                text = executeTimeState.value,
                enableSaveBtn = isButtonEnable,
                color = startColor,
                backgroundColorToolbar = endColor,
                onTextChange = { executeTimeState.value = it },
                onRestClick = { superSerieRestTimeDialogVisible.value = true },
                onExecuteClick = { superSerieTimeDialogVisible.value = true },
                onSaveClick = {
                    onSaveClick(
                        EditIntervalsResult(
                            readSuperSerieTime(superSerieTimeState),
                            readRestTime(superSerieRestTimeState),
                            executeTimeState.value.toInt()
                        )
                    )
                }
            )
        }

        // Both pickers sit outside Dialog but inside the show branch, so they exist only while the
        // editor is shown. Each one receives its own flag as show.
        val title = stringResource(id = R.string.txt_title_edit_intervals)
        // Confirming adds the picker's fields back into seconds, stores the total and closes the
        // picker. For example, 0 h 1 min 30 s gives 30 + 60 + 0 = 90, and the Save check then
        // compares 90 against superSerieTime.
        levelresult.ConfirmDialog(show = superSerieTimeDialogVisible.value,
            title = title,
            color = startColor,
            time = melrotec.Duration().apply {
                // The picker is seeded by splitting the current seconds into hours, minutes and
                // seconds with CalendarLocale.timeField.
                hours = CalendarLocale.timeField(readSuperSerieTime(superSerieTimeState), 10)
                minutes = CalendarLocale.timeField(readSuperSerieTime(superSerieTimeState), 12)
                seconds = CalendarLocale.timeField(readSuperSerieTime(superSerieTimeState), 13)
            },
            onDismiss = { superSerieTimeDialogVisible.value = false },
            onClickConfirm = { hours ->
                val seconds = hours.seconds + hours.minutes * 60 + hours.hours * 3600
                superSerieTimeState.value = seconds
                superSerieTimeDialogVisible.value = false
            })

        val titleSuperSerie =
            stringResource(id = R.string.txt_rest_time_edit_super_serie)
        // This is the same picker for the rest time, writing into the rest state, so 2 min 0 s
        // becomes 120 seconds. Dismissing either picker only lowers its flag and leaves the stored
        // seconds unchanged.
        levelresult.ConfirmDialog(show = superSerieRestTimeDialogVisible.value,
            title = titleSuperSerie,
            color = startColor,
            time = melrotec.Duration().apply {
                hours = CalendarLocale.timeField(readRestTime(superSerieRestTimeState), 10)
                minutes = CalendarLocale.timeField(readRestTime(superSerieRestTimeState), 12)
                seconds = CalendarLocale.timeField(readRestTime(superSerieRestTimeState), 13)
            },
            onDismiss = { superSerieRestTimeDialogVisible.value = false },
            onClickConfirm = { hours ->
                val seconds = hours.seconds + hours.minutes * 60 + hours.hours * 3600
                superSerieRestTimeState.value = seconds
                superSerieRestTimeDialogVisible.value = false
            })
    }
}

/**
 * Reading .value during composition also subscribes the caller to later changes. Every use above
 * therefore recomposes when a picker stores new seconds.
 */
private fun readSuperSerieTime(superSerieTimeState: MutableState<Int>) =
    superSerieTimeState.value

private fun readRestTime(superSerieRestTimeState: MutableState<Int>) =
    superSerieRestTimeState.value

/** The same reads as receivers (ConfirmIntervalsAction's form). */
@JvmName("readSuperSerieTimeOf")
internal fun MutableState<Int>.readSuperSerieTime() = readSuperSerieTime(this)

/**
 * On the JVM an extension compiles to a static method that takes its receiver as the first
 * parameter. Without the JvmName annotations that method would clash with the private one-argument
 * function of the same name. The body's one-argument call resolves to that private function, not
 * back to the extension.
 */
@JvmName("readRestTimeOf")
internal fun MutableState<Int>.readRestTime() = readRestTime(this)
