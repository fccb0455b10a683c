/*
 * Draws a selectable title row: a radio button and title text, an optional text field beneath it,
 * and a separator line. Selection arrives through isEditable and changes only when the caller
 * reacts to onClick; the row's only local state is the typed text. That text is kept across
 * recompositions and cleared whenever the row is not editable, so deselecting throws away whatever
 * was typed.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.ui.theme.regularTextStyle
import com.proyecto.elcomplex.tgcustom.R

@Composable
fun EditableTitleRow(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isEditable: Boolean,
    title: String,
    selectedColor: Color,
    isValid: Int,
    onClick: () -> Unit
) {
    // Local text for the field, starting empty; it survives recomposition but not the row leaving
    // the composition.
    var titleText by remember { mutableStateOf("") }

    Column(modifier) {
        // Row click and radio click both call onClick, so tapping either selects the row; enabled
        // gates both.
        Row(
            Modifier.clickable(enabled, onClick = { onClick() }),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The colors are given by position: selected, unselected, then disabled, with the last
            // two sharing the gray tint.
            RadioButton(
                selected = isEditable,
                onClick = { onClick() },
                enabled = enabled,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                colors = RadioButtonDefaults.colors(
                    selectedColor,
                    colorResource(R.color.gray_tint_icon),
                    colorResource(R.color.gray_tint_icon)
                )
            )
            Text(title, Modifier.fillMaxWidth().padding(start = 16.dp), style = regularTextStyle())
        }
        // Only the first type shows a text field below the title
        if (isValid == 1) {
            // Field background follows selection: white while editable, transparent otherwise.
            val trueColor = if (isEditable) Color.White else Color.Transparent
            LabeledTextField(
                Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp).background(trueColor),
                titleText, false, Integer.MAX_VALUE, false, false, isEditable, {
                    // Each edit stores the new text, which recomposes the field to show it.
                    titleText = it
                })
        }
        SeparatorLine()
    }
    // Clears the typed text whenever the row is not editable, so selecting it again starts from an
    // empty field; writing an already empty value changes nothing, since the state compares by
    // equality.
    if (!isEditable) { titleText = "" }
}
