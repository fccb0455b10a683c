/*
 * Draws a 24 dp heart in the corporate color, filled when selected and outlined otherwise; it has
 * no click handling, so the caller wraps it, as WorkoutHeaderItem does with an IconButton.
 */
package workout.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.proyecto.elcomplex.tgcustom.R

@Composable
fun FavoriteHeartIcon(
    selected: Boolean
) {
    Icon(
        painter = painterResource(
            id = if (selected) R.drawable.ic_filled_heart else R.drawable.ic_outlined_heart
        ),
        contentDescription = null,
        modifier = Modifier.size(24.dp),
        tint = colorResource(R.color.corporate_color)
    )
}
