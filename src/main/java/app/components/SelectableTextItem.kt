package app.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * A row of a single-choice list: its mark in [color] when [isSelected], an icon when [iconRes] is
 * a drawable (-1 for none), the [text]; a tap reports [onClick].
 */
@Composable
fun SelectableTextItem(
    modifier: Modifier,
    isSelected: Boolean,
    text: String,
    color: Color,
    iconRes: Int,
    onClick: () -> Unit
) {
    Row(
        modifier = modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RadioButton(selected = isSelected, onClick = onClick, colors = RadioButtonDefaults.colors(selectedColor = color))
        if (iconRes != -1) {
            Icon(painterResource(iconRes), contentDescription = null, tint = color)
        }
        Text(text, modifier = Modifier.padding(start = 8.dp))
    }
}
