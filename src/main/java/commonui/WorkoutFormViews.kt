package commonui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.SeparatorLine
import app.ui.components.TextField
import app.ui.components.ToolbarConfig
import app.ui.components.header

// The pieces of the workout editors' full-screen forms, over the app's own components.

/** The form's toolbar: the app's header with this elevation (dp). */
@Composable
fun toolbarView(config: ToolbarConfig, elevation: Int) = header(config, elevation.dp)

/** The line under the form's toolbar. */
@Composable
fun separatorLine() = SeparatorLine()

/** A text field that opens a dropdown (readOnly shows the chosen option). */
@Composable
fun dropdownTextField(
    modifier: Modifier = Modifier,
    value: String,
    readOnly: Boolean,
    onValueChange: (String) -> Unit,
    trailingIcon: @Composable (() -> Unit)? = null
) = TextField(modifier = modifier, text = value, readOnly = readOnly, onValueChange = onValueChange, trailingIcon = trailingIcon)
