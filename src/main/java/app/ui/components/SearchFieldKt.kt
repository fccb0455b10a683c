/*
 * Draws a full-width search text field with a placeholder hint and, beneath it, an optional label
 * that names what is searched. The field keeps no text of its own. It shows searchText and reports
 * every edit through onSearchTextChanged, so the caller must feed the new value back for typing to
 * appear.
 */
package app.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.ui.theme.searchByLabelStyle
import app.ui.theme.textFieldHintStyle

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SearchTextField(
    modifier: Modifier = Modifier,
    searchBy: String, searchText: String,
    textHint: String, onSearchTextChanged: (String) -> Unit, enabled: Boolean = false
) {
    // Both are read here, during composition, because the onDone lambda is not composable and
    // cannot read composition locals. The controller may be null, hence the safe call.
    val keyboardController = LocalSoftwareKeyboardController.current
    val localFocusManager = LocalFocusManager.current
    Column(modifier = modifier) {
        TextField(modifier = Modifier.fillMaxWidth(),
            value = searchText, enabled = enabled,
            onValueChange = { onSearchTextChanged(it) },
            placeholder = {
                Text(
                    text = textHint,
                    style = textFieldHintStyle()
                )
            },
            trailingIcon = {},
            keyboardOptions =
            KeyboardOptions(
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(onDone = {
                // Hide the keyboard and drop the focus once the search is confirmed
                keyboardController?.hide()
                localFocusManager.clearFocus(true)
            })
        )

        // A searchBy made only of spaces counts as blank and shows no label.
        if (searchBy.isNotBlank()) {
            Text(
                text = searchBy, modifier = Modifier.padding(
                    start = 24.dp,
                    bottom = 16.dp
                ), style = searchByLabelStyle()
            )
        }
    }
}
