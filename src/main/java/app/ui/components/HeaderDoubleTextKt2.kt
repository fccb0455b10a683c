/*
 * Draws a header with a title above a subtitle on the left and a tinted icon on the right, then a
 * separator line below. Every value comes straight from the parameters, and the layout keeps no
 * state.
 */
package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

@Composable
fun HeaderDoubleText(
    title: String,
    subtitle: String,
    icon: Painter,
    color: Color
) {
    Column {
        // SpaceBetween pushes the text column to the start edge and the icon to the end edge,
        // however long the text is.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Start padding of 16dp matches the icon's end padding and the separator's inset, so
            // the content lines up.
            Column(
                modifier = Modifier.padding(start = 16.dp, top = 12.dp, bottom = 12.dp)
            ) {
                Text(
                    text = title,
                    style = MaterialTheme.typography.bodyLarge
                )
                Text(
                    text = subtitle,
                    style = MaterialTheme.typography.labelSmall
                )
            }
            // A null contentDescription makes accessibility services skip the icon. The tint
            // recolors it with the given color.
            Icon(
                painter = icon,
                modifier = Modifier.padding(end = 16.dp),
                contentDescription = null,
                tint = color
            )
        }
        // Inset 16dp horizontally so the separator lines up with the text and icon above it.
        SeparatorLine(Modifier.padding(horizontal = 16.dp))
    }
}
