/*
 * Renders a single outlined text input with the app's regular font and a grey palette that turns
 * red when isError is set. The field keeps no text of its own: the caller passes the current text
 * and must write back what onValueChange delivers, or typing shows no change.
 */
package app.ui.components

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import app.fonts.AppFonts
import com.proyecto.elcomplex.tgcustom.R

@Composable
fun LabeledTextField(modifier: Modifier = Modifier, text: String, readOnly: Boolean = false, maxLines: Int = Integer.MAX_VALUE, singleLine: Boolean = true, isError: Boolean = false, enabled: Boolean = true,
                     onValueChange: (text: String) -> Unit, label: @Composable (() -> Unit)? = null,
                     trailingIcon: @Composable (() -> Unit)? = null,
                     keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
                     keyboardActions: KeyboardActions = KeyboardActions()
) {
    // Color.Unspecified leaves the text colour to textColor in colors below, and the dimension's
    // number is reused as sp, so a 16dp resource gives 16sp text.
    val textStyle = TextStyle(Color.Unspecified, dimensionResource(R.dimen.text_edittext_size).value.sp, fontFamily = AppFonts.regularFont)
    // Focused and unfocused borders get the same colour, so focus never changes the border; with
    // isError the border uses status_red and the label uses text_red.
    val colors = TextFieldDefaults.outlinedTextFieldColors(focusedBorderColor = if(isError) colorResource(R.color.status_red) else colorResource(R.color.text_gray_2),
        unfocusedBorderColor = if(isError) colorResource(R.color.status_red) else colorResource(R.color.text_gray_2),
        cursorColor = colorResource(R.color.text_gray_2),
        textColor = colorResource(R.color.text_gray_1),
        focusedLabelColor = if(isError) colorResource(R.color.text_red) else colorResource(R.color.text_gray_2),
        unfocusedLabelColor = if(isError) colorResource(R.color.text_red) else colorResource(R.color.text_gray_2))

    OutlinedTextField(text, onValueChange, modifier, enabled, readOnly, textStyle,
        label, trailingIcon = trailingIcon,
        keyboardOptions = keyboardOptions, keyboardActions = keyboardActions, singleLine = singleLine, maxLines = maxLines, colors = colors)
}
