/*
 * Shows an optional title and subtitle. When the description is non-blank, it also shows a
 * tappable description header that expands or collapses the description text. A remembered boolean
 * holds the expanded state. Toggling it animates the arrow icon's rotation and shows or hides the
 * text through AnimatedVisibility. A separator line closes the description section. The state
 * lives only in composition, so the card is collapsed again after it leaves and re-enters the
 * composition.
 */
package app.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.proyecto.elcomplex.tgcustom.R
import app.ui.theme.bodyTextStyle
import app.ui.theme.labelTextStyle
import app.ui.theme.subtitleTextStyle
import app.ui.theme.titleTextStyle

@Composable
fun ExpandableCard(
    config: TitleSubtitleAndDescriptionConfig,
    modifier: Modifier = Modifier,
) {
    val expanded = remember { mutableStateOf(false) }
    // The arrow turns from 0 to 180 degrees over 400 ms when expanding and back to 0 when
    // collapsing, so it points the other way while open.
    val rotation = animateFloatAsState(
        targetValue = if (expanded.value) 180f else 0f,
        animationSpec = tween(durationMillis = 400, easing = FastOutSlowInEasing),
    )

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp * 2),
        horizontalAlignment = Alignment.Start
    ) {
        config.title?.let { title ->
            Text(
                text = title,
                modifier = Modifier.padding(horizontal = 16.dp),
                style = titleTextStyle()
            )
        }
        config.subtitle?.let { subtitle ->
            Text(
                text = subtitle,
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp, top = 8.dp)
                    .alpha(0.8f),
                style = subtitleTextStyle()
            )
        }
        // A null, empty or whitespace-only description drops the whole section, including its
        // header and separator.
        config.descripton?.takeIf { it.isNotBlank() }?.let { description ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp * 3)
            ) {
                // Padding comes before clip, so the rounded shape, with corners at 5 percent, is
                // inset from the card edges. Clip comes before clickable, so the press ripple
                // stays inside that rounded shape.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp)
                        .clip(RoundedCornerShape(5))
                        .clickable { expanded.value = !expanded.value },
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = stringResource(R.string.txt_description),
                        modifier = Modifier.padding(start = 4.dp),
                        style = labelTextStyle()
                    )
                    // Rotate is applied to the padded bounds, so the arrow turns around the center
                    // of the padded box and follows the animated value on every frame.
                    Icon(
                        painter = painterResource(R.drawable.ic_drop_down_arrow),
                        contentDescription = null,
                        modifier = Modifier
                            .rotate(rotation.value)
                            .padding(end = 4.dp)
                    )
                }
                AnimatedVisibility(visible = expanded.value) {
                    Text(
                        text = description,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                        style = bodyTextStyle()
                    )
                }
                SeparatorLine(
                    modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                )
            }
        }
    }
}
