/*
 * Draws a top app bar whose background comes from the config's color or a gray fallback. Inside
 * it, a Box layers a back icon at the start, a centered bold title, and a tappable icon at the end
 * that calls onClickNavToHistorical. The back icon's visibility and clickability both follow
 * isBack, so the spacing stays the same whether or not back navigation is offered.
 */
package app.duration

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.ui.theme.toolbarTitleStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.proyecto.elcomplex.tgcustom.R

@Composable
internal fun ExerciseToolbar(
    config: ToolbarExerciseConfig,
    elevation: Dp = AppBarDefaults.TopAppBarElevation,
    modifier: Modifier = Modifier
) {
    // Used as the bar's background color; a null colorComponent gives the gray resource.
    val tint = config.colorComponent ?: colorResource(R.color.gray)
    TopAppBar(modifier = modifier.fillMaxWidth(), backgroundColor = tint, elevation = elevation) {
        // One fill-size modifier shared by the outer Row and the Box, so the Box spans the whole
        // bar.
        val container = Modifier.fillMaxSize()
        Row(
            modifier = container,
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Children are placed by alignment, not in sequence, so the title is centered on the
            // full bar width however wide the side pieces are, and a long title can run under
            // them.
            Box(modifier = container) {
                Row(modifier = Modifier.align(Alignment.CenterStart)) {
                    // This spacer is sized from a fresh Modifier, so nothing the caller passed in
                    // applies here.
                    Spacer(modifier = Modifier.size(16.dp))
                    val icon = painterResource(id = R.drawable.ic_arrow_left_back)
                    // the back icon keeps its place but is hidden when back navigation is off
                    val iconModifier = Modifier.size(dimensionResource(R.dimen.size_icon_toolbar)).clickable(enabled = config.isBack, onClick = config.onClickBack)
                        .alpha(if (config.isBack) 1f else 0f)
                    // The back icon is only clickable when isBack is true, so a tap on the hidden
                    // icon does not call onClickBack.
                    Icon(
                        icon, null, modifier = iconModifier, tint = colorResource(R.color
                                .gray_tint_icon)
                    )
                }
                // A null title shows as empty text, and the slot stays in place.
                val txt = config.titleText ?: ""
                Text(
                    txt,
                    modifier = Modifier.align(Alignment.Center),
                    textAlign = TextAlign.Center,
                    style = toolbarTitleStyle().copy(fontWeight = FontWeight.Bold)
                )

                // Clipping comes before clickable, so the press ripple follows the rounded
                // corners. Padding comes after, so the 2 dp on each side is inside the tap area.
                val historicalButtonModifier = Modifier.align(Alignment.CenterEnd).clip(RoundedCornerShape(10))
                    .clickable(onClick = config.onClickNavToHistorical).padding(start = 2.dp, end = 2.dp)
                Row(modifier = historicalButtonModifier, verticalAlignment = Alignment.CenterVertically) {
                    val historicalIcon = painterResource(id = R.drawable.ic_basal_metabolism)
                    Icon(historicalIcon, contentDescription = null, modifier = Modifier.size(24.dp), tint = config.rightIconColor)
                    // This trailing spacer is inside the clickable row, so its 16 dp gap at the
                    // bar's end also triggers onClickNavToHistorical.
                    Spacer(modifier = Modifier.size(16.dp))
                }
            }
        }
        Spacer(modifier = Modifier.size(16.dp))
    }
}
