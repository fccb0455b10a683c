/*
 * Shows a full-size dialog for naming a block, used both to create and to rename one. The typed
 * name lives in remembered state inside the visible branch, and the save button hands it to
 * onClickConfirm; back, outside taps and cancel all call onBackPressed. The dialog never hides
 * itself: the caller must turn isVisible off after either callback.
 */
package app.workout.ui

import app.ui.theme.defaultTextStyle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.foundation.layout.Box
import androidx.compose.material.OutlinedTextField
import androidx.compose.ui.graphics.Color
import buttons.primaryButton
import buttons.secondaryButton
import com.proyecto.elcomplex.tgcustom.R
import widgets.AppDivider
import app.ui.components.header
import app.ui.components.ToolbarConfig

internal object BlockEditDialogs {
    /**
     * The opt-in is needed for LocalSoftwareKeyboardController and the keyboard action built from
     * it.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    fun show(
        isVisible: Boolean,
        isEdit: Boolean = false,
        initialName: String? = null,
        id: Long,
        parentId: Long,
        onBackPressed: () -> Unit,
        onClickConfirm: (String) -> Unit
    ) {
        // When isVisible is false nothing is composed, so the remembered name below is dropped and
        // reopening starts again from initialName.
        if (isVisible) {
            // Keyed on nothing, so a new initialName while the dialog stays open is ignored; a
            // null initialName starts the field empty.
            var name by remember { mutableStateOf(initialName ?: "") }
            Dialog(
                onDismissRequest = onBackPressed,
                properties = DialogProperties()
            ) {
                // May be null where no software keyboard controller is available; the Done action
                // tolerates that.
                val keyboardController = LocalSoftwareKeyboardController.current
                val focusManager = LocalFocusManager.current
                // The white column fills the whole dialog so the inner button column can take the
                // remaining height.
                Column(modifier = Modifier.fillMaxSize().background(colorResource(R.color.white))) {
                    // isEdit picks between the edit and create titles; the same flag picks the
                    // prompt text below.
                    header(
                        ToolbarConfig(
                            titleText = stringResource(if (isEdit) R.string.txt_edit_block else R.string.txt_create_block),
                            colorComponent = colorResource(R.color.white)
                        )
                    )
                    AppDivider()
                    Text(
                        text = stringResource(if (isEdit) R.string.txt_set_a_new_name else R.string.txt_must_give_a_name),
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 24.dp),
                        textAlign = TextAlign.Left,
                        style = defaultTextStyle()
                    )
                    // Done only hides the keyboard and clears focus; it does not save, so the user
                    // still has to press the save button.
                    OutlinedTextField(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                        value = name,
                        onValueChange = { name = it },
                        placeholder = { Text(stringResource(R.string.txt_must_give_a_name)) },
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                        keyboardActions = KeyboardActions(
                            onDone = HideKeyboardAndClearFocusAction(keyboardController, focusManager)
                        )
                    )
                    // Buttons are kept at the bottom of the dialog
                    Column(
                        modifier = Modifier.fillMaxSize().padding(top = 32.dp, bottom = 24.dp),
                        verticalArrangement = Arrangement.Bottom
                    ) {
                        // Blank means empty or whitespace only, so "   " keeps save disabled; a
                        // valid name is passed untrimmed, e.g. " Legs " keeps its spaces.
                        val enabled = !name.isBlank()
                        Box(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
                            // id and parentId are converted to ULong and used as packed color
                            // values for the button's background and content; the same id also
                            // colors the cancel button.
                            primaryButton(
                                text = stringResource(R.string.btn_txt_save),
                                backgroundColor = Color(id.toULong()),
                                contentColor = Color(parentId.toULong()),
                                enabled = enabled,
                                onClick = { onClickConfirm(name) }
                            )
                        }
                        Spacer(modifier = Modifier.height(24.dp))
                        Box(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
                            // Cancel goes through the same callback as a dismiss, so the caller
                            // cannot tell the two apart.
                            secondaryButton(
                                text = stringResource(R.string.btn_txt_cancel),
                                color = Color(id.toULong()),
                                onClick = onBackPressed
                            )
                        }
                    }
                }
            }
        }
    }
}
