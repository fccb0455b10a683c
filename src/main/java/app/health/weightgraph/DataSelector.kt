/*
 * Draws a full-width clickable card with an icon, a label, and a value followed by its unit. When
 * a hint is given, the card also shows a collapsible hint below that row. Clicking the card flips
 * a local open flag. That flag both rotates the arrow and shows or hides the hint, so the two stay
 * in step.
 */
package app.health.weightgraph

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.support.contentColor
import app.ui.support.textColor
import com.proyecto.elcomplex.tgcustom.R
import components.ClickableCard
import androidx.compose.animation.core.FastOutSlowInEasing

@Composable
fun DataSelector(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int,
    text: String,
    data: String,
    dataSymbol: String,
    hint: String? = null,
) {
    // Held with remember, so the flag survives recomposition but resets to closed when the
    // composable leaves the composition.
    var isHintOpen by remember { mutableStateOf(false) }
    // Each time the flag flips, the angle animates between 0 and 180 degrees over 400 ms, which
    // turns the arrow upside down while the hint is open.
    val degrees by animateFloatAsState(
        targetValue = if (isHintOpen) 180f else 0f,
        animationSpec = tween(400, easing = FastOutSlowInEasing),
    )
    // The whole card is the click target, and toggling still happens when hint is null, though
    // nothing visible changes then.
    ClickableCard(
        modifier = modifier
            .fillMaxWidth(),
        onClick = {
            isHintOpen = !isHintOpen
        },
    ) {
        Column {
            Row(
                modifier = Modifier
                    .padding(vertical = 16.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    painter = painterResource(id = iconRes),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .size(22.dp)
                )
                // With weight 1f, the label and value fill the width left after the icon and the
                // trailing arrow or spacer.
                Row(modifier = Modifier.weight(1f)) {
                    Text(text = text, style = contentColor())
                    // Joins the value and unit with one space, so data "72.5" and dataSymbol "kg"
                    // give "72.5 kg".
                    Text(text = "%s %s".format(data, dataSymbol), style = contentColor())
                }

                if (hint != null) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_drop_down_arrow),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .rotate(degrees)
                    )
                } else {
                    // Keeps a trailing gap where the arrow would be, so rows without a hint keep a
                    // similar layout.
                    Spacer(modifier = Modifier.size(24.dp))
                }
            }
            // Animates the hint text in and out as the open flag changes, and renders nothing when
            // hint is null.
            hint?.let {
                AnimatedVisibility(visible = isHintOpen) {
                    Text(
                        text = it,
                        modifier = Modifier.padding(16.dp, 8.dp, 16.dp, 16.dp),
                        style = textColor()
                    )
                }
            }
        }
    }
}
