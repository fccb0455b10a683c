/*
 * A Material Button filled with primaryColor. secondaryColor is set as the content colour, so the
 * icon's default tint and the text both take it. fillMaxWidth runs before padding, so the 16dp
 * margin falls inside the full width.
 */
package app.rewards2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

/** A full-width bottom button with an icon before its title (the referrals' "share my link"). */
@Composable
fun IconTextButton(
    primaryColor: Color,
    secondaryColor: Color,
    icon: Painter,
    title: String,
    onClick: () -> Unit,
) {
    Button(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = primaryColor, contentColor = secondaryColor),
    ) {
        // The end padding sits inside the 20dp size, so the painter is drawn in 12dp by 20dp. A
        // null description leaves screen readers only the title.
        Icon(painter = icon, contentDescription = null, modifier = Modifier.size(20.dp).padding(end = 8.dp))
        Text(text = title)
    }
}
