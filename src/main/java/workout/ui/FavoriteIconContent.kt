/*
 * Shows a 24dp heart icon whose drawable follows the workout's favorite flag, filled when
 * favorited and outlined otherwise, colored with the caller's tint.
 */
package workout.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.proyecto.elcomplex.tgcustom.R
import app.workout.coroutines.BasicDataWorkout

@Composable
fun FavoriteIconContent(
    favoriteItem: BasicDataWorkout,
    tint: Color
) {
    val icon = if (favoriteItem.isFavorite) {
        R.drawable.ic_filled_heart
    } else R.drawable.ic_outlined_heart

    Icon(
        modifier = Modifier.size(24.dp),
        painter = painterResource(icon),
        contentDescription = null,
        tint = tint
    )
}
