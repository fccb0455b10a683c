/*
 * Draws the toolbar close icon, sized from a dimension resource and tinted with state.colorIcons,
 * falling back to gray_tint_icon when that is null. When state.isClose is false, alpha 0 hides the
 * icon, but it still keeps its space in the layout.
 */
package app.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.draw.alpha
import com.proyecto.elcomplex.tgcustom.R

@Composable
private fun CloseIconContent(state: ToolbarConfig) {
    Icon(
        painter = painterResource(id = R.drawable.ic_close),
        contentDescription = null,
        modifier = Modifier
            .size(dimensionResource(R.dimen.size_icon_toolbar))
            .alpha(if (state.isClose) 1f else 0f),
        tint = colorResource(state.colorIcons ?: R.color.gray_tint_icon)
    )
}
