/*
 * Lays out button content as a full-width row: an optional 24dp leading icon, then text centered
 * in the remaining width. In the plain overload, useCustomColor decides the tint of both icon and
 * text. The RowScope overload always colors the text with color and applies a text style. It pads
 * the text more vertically and draws with Material 3 widgets.
 */
package app.ui.components

import androidx.compose.foundation.layout.Row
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
import com.proyecto.elcomplex.tgcustom.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.text.TextStyle

@Composable
fun ButtonContent(
    icon: Painter?,
    color: Color,
    useCustomColor: Boolean,
    text: String
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With a null icon only the text is drawn, and it fills the whole row.
        icon?.let {
            Icon(
                painter = it,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = if (useCustomColor) color
                else colorResource(R.color.gray_tint_icon)
            )
        }
        // Without a custom color the text takes the gray icon tint, so text and icon match.
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
            color = if (useCustomColor) color
            else colorResource(R.color.gray_tint_icon),
            textAlign = TextAlign.Center
        )
    }
}


// Content of a button: optional leading icon followed by centered text.
@Composable
fun RowScope.ButtonContent(
    icon: Painter? = null,
    text: String,
    color: Color,
    textStyle: TextStyle,
    useTextColor: Boolean
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        icon?.let { value ->

            val tint = if (useTextColor) color
            else colorResource(R.color.gray_tint_icon)

            androidx.compose.material3.Icon(
                painter = value,
                modifier = Modifier.size(24.dp),
                contentDescription = null,
                tint = tint
            )

        }

        androidx.compose.material3.Text(
            modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
            text = text,
            color = color,
            style = textStyle,
            textAlign = TextAlign.Center,
        )
    }
}
