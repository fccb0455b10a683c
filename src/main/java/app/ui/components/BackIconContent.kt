/*
 * Draws the toolbar's back arrow, sized from a dimension resource and tinted with the owner's icon
 * color or, when that is null, a gray fallback.
 */
package app.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.proyecto.elcomplex.tgcustom.R

@Composable
fun BackIconContent(owner: ToolbarConfig) {
    val backIcon = painterResource(R.drawable.ic_arrow_left_back)
    val backIconModifier = Modifier
        .size(dimensionResource(R.dimen.size_icon_toolbar))
        .alpha(if (owner.isBack) 1f else 0f)
    Icon(
        painter = backIcon,
        contentDescription = null,
        modifier = backIconModifier,
        tint = colorResource(owner.colorIcons ?: R.color.gray_tint_icon)
    )
}
