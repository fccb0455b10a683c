package workout.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.proyecto.elcomplex.tgcustom.R
import app.workout.coroutines.BasicDataWorkout

/**
 * Draws the heart/favorite icon, filled or outlined depending on the favorite state,
 * at 24dp with the given tint.
 */
@Composable
fun FavoriteIconContent2(
    item: BasicDataWorkout,
    tint: Color
) {
    // No content description is given, so accessibility services get no label for this icon.
    Icon(
        painter = painterResource(id = if (item.isFavorite) R.drawable.ic_filled_heart else R.drawable.ic_outlined_heart),
        contentDescription = null,
        modifier = Modifier.size(24.dp),
        tint = tint
    )
}
