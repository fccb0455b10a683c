/*
 * Draws an options-sheet row in which the one checked flag controls both the look and the
 * clickability. It picks a single tint for icon and label, and enables or disables the click with
 * the same flag.
 */
package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.ui.theme.itemTextStyle
import com.proyecto.elcomplex.tgcustom.R

/** One row of an options sheet: icon and label; a row that is not checked is greyed and not clickable. */
@Composable
fun OptionItem(painter: Painter, label: String, checked: Boolean, onClick: () -> Unit) {
    // Checked rows use gray_tint_icon and unchecked rows use text_gray_4, and the one value tints
    // both icon and label so they always match.
    val tint = colorResource(if (checked) R.color.gray_tint_icon else R.color.text_gray_4)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = checked, onClick = onClick)
            .padding(horizontal = 24.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(painter = painter, contentDescription = null, modifier = Modifier.size(24.dp), tint = tint)
        // copy keeps the theme style's font settings and only replaces the colour with the row's
        // tint.
        Text(text = label, modifier = Modifier.padding(start = 16.dp), style = itemTextStyle().copy(color = tint))
    }
}
