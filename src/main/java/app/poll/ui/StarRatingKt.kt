/*
 * Draws five equally wide, circular, clickable star slots in a row. Stars up to rating are filled
 * and the rest are outlined, all tinted with color. Tapping a star reports its 1-based position
 * through onClickStars. The composable keeps no state, so the caller must pass the new rating back
 * for the display to change.
 */
package app.poll.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.proyecto.elcomplex.tgcustom.R

@Composable
fun StarRating(
    modifier: Modifier = Modifier,
    rating : Int,
    color : Color,
    onClickStars: (Int) -> Unit
){
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        (1..5).forEach { i ->
            Box(
                modifier = Modifier
                    .weight(1f)
                    .clip(CircleShape)
                    .clickable {
                        // This reports the absolute position rather than toggling, so tapping the
                        // current rating again sends the same value.
                        onClickStars(i)
                    }, contentAlignment = Alignment.Center
            ) {
                // Example: rating 3 fills stars 1 to 3 and outlines 4 and 5. A rating of 0 or less
                // outlines all five, and 5 or more fills them all.
                val image = if ( rating >= i) {
                    painterResource(id = R.drawable.ic_star_poll)
                } else {
                    painterResource(id = R.drawable.ic_star_poll_line)
                }
                Image(
                    painter = image,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize().padding(9.dp),
                    colorFilter = ColorFilter.tint(color)
                )
            }
        }
    }
}
