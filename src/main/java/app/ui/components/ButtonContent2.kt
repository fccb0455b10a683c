/*
 * Draws button content: an optional 24dp icon followed by centered text in a full-width row. One
 * flag, isVisible, picks the color for both parts: enableColor when true and the gray_tint_icon
 * resource when false, so the icon and the label always dim together. The function extends
 * RowScope but lays out its own inner Row.
 */
package app.ui.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.TextStyle
import com.proyecto.elcomplex.tgcustom.R

@Composable
private fun RowScope.ButtonContent2(
    image: Painter?, isVisible: Boolean, enableColor: Color, text: String
) {
    // The 8dp vertical padding sits only on the text. fillMaxWidth makes the text take the width
    // left after the icon, so its centering is within that remaining space.
    val paddingIconModifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)

    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // With a null painter no icon is drawn and the text spans the whole row.
        if (image != null) {
            Icon(
                modifier = Modifier.size(24.dp),
                painter = image,
                contentDescription = null,
                tint = if (isVisible) enableColor else colorResource(id = R.color.gray_tint_icon)
            )
        }

        Text(
            modifier = paddingIconModifier,
            text = text,
            textAlign = TextAlign.Center,
            style = TextStyle.Default.copy(
                color = if (!isVisible) colorResource(id = R.color.gray_tint_icon) else enableColor
            )
        )
    }
}
