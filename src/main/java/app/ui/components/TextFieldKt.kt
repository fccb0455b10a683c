/*
 * Wraps Material's TextField with the app's text size, its regular font, and gray colors that
 * switch to red while isError is set. The full overload passes its parameters straight through and
 * builds the style and colors on each composition. The short overload forwards to it with
 * onTextChange as the change callback and leaves singleLine, maxLines, isError, placeholder and
 * trailingIcon at their defaults.
 */
package app.ui.components

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import com.proyecto.elcomplex.tgcustom.R
import app.fonts.AppFonts

/**
 * The text is shown as given, and edits are only reported through onValueChange, so the caller
 * must feed the new text back in for it to appear.
 */
@Composable
fun TextField(
    modifier: Modifier = Modifier,
    text: String,
    readOnly: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    singleLine: Boolean = true,
    isError: Boolean = false,
    onValueChange: (String) -> Unit,
    label: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
) {
    // dimensionResource gives a Dp value, and its raw number is reused as sp, so a dimen of 16dp
    // becomes a 16sp font.
    val textSize = dimensionResource(id = R.dimen.text_edittext_size).value
    val textStyle = TextStyle(fontSize = textSize.sp, fontFamily = AppFonts.regularFont)
    // Only the focused indicator uses this value, while the other color slots repeat the same
    // choice inline.
    val errorColor =
        if (isError) {
            colorResource(id = R.color.status_red)
        } else {
            colorResource(id = R.color.text_gray_2)
        }

    // This call resolves to Material's TextField because the named argument value matches no
    // parameter of this function. With singleLine set to true, which is the default, Material
    // keeps the field to one line whatever maxLines says.
    TextField(
        value = text,
        onValueChange = onValueChange,
        modifier = modifier,
        readOnly = readOnly,
        textStyle = textStyle,
        label = label,
        placeholder = placeholder,
        trailingIcon = trailingIcon,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        // Indicator and label turn red while isError is set
        colors = TextFieldDefaults.textFieldColors(
            focusedIndicatorColor = errorColor,
            unfocusedIndicatorColor =
            if (isError) {
                colorResource(id = R.color.status_red)
            } else {
                colorResource(id = R.color.text_gray_2)
            },
            cursorColor = colorResource(id = R.color.text_gray_2),
            textColor = colorResource(id = R.color.text_gray_1),
            focusedLabelColor =
            if (isError) {
                // Labels use text_red on error while indicators use status_red, and the cursor
                // stays gray in both states.
                colorResource(id = R.color.text_red)
            } else {
                colorResource(id = R.color.text_gray_2)
            },
            unfocusedLabelColor = colorResource(id = if (isError) R.color.text_red else R.color.text_gray_2),
        )
    )
}

/** The same field in the super-serie editor's form: onTextChange gets each new text. */
@Composable
fun TextField(
    modifier: Modifier = Modifier,
    text: String,
    readOnly: Boolean = false,
    onTextChange: (String) -> Unit,
    label: @Composable (() -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
) = TextField(modifier = modifier, text = text, readOnly = readOnly, onValueChange = onTextChange, label = label,
    keyboardOptions = keyboardOptions, keyboardActions = keyboardActions)
