/*
 * Lays out one points-history row horizontally: a leading icon, a text column of title, date,
 * description and an optional user line, and the points text at the end. Every value arrives as a
 * ready-made string, so the row only arranges and styles text. Title and points share the title
 * style, and date and user share the small style.
 */
package app.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import app.ui.theme.bodyTextStyle
import app.ui.theme.smallTextStyle
import app.ui.theme.titleTextStyle

/** One row of a points history: icon, title, date, the points moved, its description and who moved them. */
@Composable
fun DropdownField(
    title: String,
    date: String,
    points: String,
    subtitle: String,
    user: String?,
    iconDrawable: Painter,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null content description marks the icon as decorative, so accessibility services skip
        // it.
        Icon(painter = iconDrawable, contentDescription = null)
        // weight(1f) gives the text column the width left after the icon and the points text, so
        // long titles wrap inside the column while the points keep their place at the end.
        Column(modifier = Modifier.weight(1f).padding(start = 12.dp)) {
            Text(text = title, style = titleTextStyle())
            Text(text = date, style = smallTextStyle())
            Text(text = subtitle, style = bodyTextStyle())
            // A null, empty or whitespace-only user leaves out the line entirely instead of
            // drawing a blank gap.
            if (!user.isNullOrBlank()) Text(text = user, style = smallTextStyle())
        }
        Text(text = points, style = titleTextStyle())
    }
}
