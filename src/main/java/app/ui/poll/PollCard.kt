/*
 * Wraps any composable content in a ShapedCard with a gray background taken from resources. The
 * top corners are rounded by 6 dp and the bottom ones are square, so cards can sit flush against
 * content below them.
 */
package app.ui.poll

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.ui.support.ShapedCard
import com.proyecto.elcomplex.tgcustom.R

object PollCard {

    @Composable
    fun showCard(
        modifier: Modifier = Modifier,
        content: @Composable () -> Unit,
    ) {
        // Only the top corners are rounded
        ShapedCard(
            modifier = modifier,
            shape = RoundedCornerShape(topStart = 6.dp, topEnd = 6.dp, bottomEnd = 0.dp, bottomStart = 0.dp),
            backgroundColor = colorResource(R.color.gray),
            content = content,
        )
    }
}
