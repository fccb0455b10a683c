/*
 * Lays out an optional icon and then a centered label across the full width of a button row,
 * coloring both from one flag. When tinted is true both use tintColor; otherwise both fall back to
 * the gray_tint_icon resource color.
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
import app.ui.theme.buttonTextStyle

internal class OutlinedIconButtonContent(
    private val changed: Int,
    private val tintColor: Color,
    private val icon: Painter?,
    private val label: String,
    private val tinted: Boolean
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With a null icon only the label is drawn, and it takes the whole row width.
            if (icon != null) {
                val tint = if (tinted) tintColor else colorResource(com.proyecto.elcomplex.tgcustom.R.color.gray_tint_icon)
                Icon(
                    painter = icon,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = tint
                )
            }

            // This is the icon's tint choice with the condition reversed, so the icon and the
            // label always share one color.
            val tint = if (!tinted) colorResource(com.proyecto.elcomplex.tgcustom.R.color.gray_tint_icon) else tintColor

            // fillMaxWidth with TextAlign.Center centers the label in the space left after the
            // 24dp icon, and it adds 8dp above and below the text.
            Text(
                text = label,
                modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                textAlign = TextAlign.Center,
                style = buttonTextStyle().copy(color = tint)
            )
        }
    }
}
