package app.ui.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.proyecto.elcomplex.tgcustom.R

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
        // Without an icon, the text takes the whole row and is centered across the full width.
        icon?.let { value ->

            val tint = if (useTextColor) color
            else colorResource(R.color.gray_tint_icon)

            // The icon uses the text color only when useTextColor is true; otherwise it is tinted
            // with the gray resource.
            Icon(
                painter = value,
                modifier = Modifier.size(24.dp),
                contentDescription = null,
                tint = tint
            )

        }

        // fillMaxWidth after the icon takes the remaining width, so the text is centered in the
        // space to the right of the icon, not in the whole button.
        Text(
            modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
            text = text,
            color = color,
            style = textStyle,
            textAlign = TextAlign.Center,
        )
    }
}
