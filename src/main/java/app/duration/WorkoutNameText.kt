/*
 * Draws a name as text in a vertically centred row, adding a small heart icon after it only when
 * the item is a favourite.
 */
package app.duration

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.proyecto.elcomplex.tgcustom.R

/** A workout's or routine's name, with the favourite heart after it when [isFavorite]. */
@Composable
fun WorkoutNameText(title: String, isFavorite: Boolean) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(title)
        if (isFavorite) {
            // The heart is 16dp with a 4dp gap before it and has no content description, so screen
            // readers announce only the title.
            Icon(painterResource(R.drawable.ic_filled_heart), contentDescription = null, modifier = Modifier.padding(start = 4.dp).size(16.dp))
        }
    }
}
