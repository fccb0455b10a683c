/*
 * Draws a titled, clickable card with a header row, a divider section and the caller's content.
 * The header row holds the title and an optional action area on the right. Clicks go through two
 * callbacks: taps on the card or on the check image run onClickCard, while long presses on the
 * card and taps on a painter icon run onClickActionSection. The painter, hasIcon and isChecked
 * arguments pick what the action area shows, and painter takes precedence over the check image.
 */
package app.duration

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.ui.components.CardSection
import icons.checkedIcon
import icons.uncheckedIcon
import app.ui.theme.titleTextStyle
import com.proyecto.elcomplex.tgcustom.R

/**
 * isActive turns the card-wide click and long-click on or off and picks the painter icon's tint;
 * hasIcon and isChecked only matter when painter is null.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TimerCard(
    modifier: Modifier = Modifier,
    activeColor: Color,
    titleSection: String,
    painter: Painter? = null,
    isActive: Boolean = false,
    hasIcon: Boolean = false,
    isChecked: Boolean = false,
    onClickCard: () -> Unit,
    onClickActionSection: () -> Unit,
    content: @Composable () -> Unit // Esta es la sección interna modificable
) {
    // With enabled = isActive, an inactive card ignores both tap and long press; the long press
    // runs the same callback as tapping the painter icon.
    Card(
        modifier = modifier
            .background(colorResource(R.color.gray))
            .shadow(3.dp, RoundedCornerShape(3.dp), true)
            .fillMaxWidth()
            .combinedClickable(
                enabled = isActive,
                onLongClick = onClickActionSection,
                onClick = onClickCard
            ),
        shape = RoundedCornerShape(3.dp),
        elevation = 3.dp
    ) {
        // The 16.dp inner padding frames the header, the divider and the content together.
        Column(
            modifier = Modifier
                .background(colorResource(R.color.gray))
                .padding(16.dp)
        ) {
            Row(
                modifier = Modifier
                    .background(colorResource(R.color.gray))
                    .padding(bottom = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    titleSection,
                    style = titleTextStyle()
                )

                // The weighted spacer takes the leftover width, which pushes the action area to
                // the far right of the header.
                Spacer(Modifier.weight(1f))

                Box {
                    // The action area is only clickable when an icon is shown
                    Row(
                        modifier = Modifier
                            .clip(RoundedCornerShape(10))
                            .clickable(enabled = painter != null) { onClickActionSection() },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Painter wins over hasIcon: when a painter is given, hasIcon and
                        // isChecked are ignored and no check image is drawn.
                        if (painter != null) {
                            // Tint follows isActive; for example, isActive=false shows the
                            // gray_edit_parameters_active color instead of activeColor.
                            Icon(
                                painter = painter,
                                contentDescription = "",
                                modifier = Modifier.padding(end = 8.dp),
                                tint = if (isActive) activeColor else colorResource(R.color.gray_edit_parameters_active)
                            )
                        } else if (hasIcon) {
                            // The checked image is padded by 1.dp with a white background, while
                            // the unchecked image keeps its natural size.
                            if (isChecked) {
                                // This image and the unchecked one below each have their own
                                // clickable that calls onClickCard without checking isActive, so
                                // they respond even on an inactive card, while the surrounding Row
                                // stays disabled because painter is null.
                                val vectorDrawable = checkedIcon()
                                Image(
                                    vectorDrawable,
                                    null,
                                    Modifier
                                        .padding(1f.dp)
                                        .background(colorResource(R.color.white))
                                        .clickable { onClickCard() },
                                    colorFilter = ColorFilter.tint(activeColor, BlendMode.SrcIn)
                                )
                            } else {
                                // The unchecked image is tinted with a fixed gray resource,
                                // independent of activeColor and isActive.
                                val vectorDrawable = uncheckedIcon()
                                val tint = colorResource(R.color.gray_tint_icon)
                                Image(
                                    vectorDrawable,
                                    null,
                                    Modifier.clickable { onClickCard() },
                                    colorFilter = ColorFilter.tint(tint, BlendMode.SrcIn)
                                )
                            }
                        }
                    }
                }
            }

            // CardSection sits between the header and the content, with 4.dp of space below it.
            CardSection(
                Modifier.padding(bottom = 4.dp)
            )

            // The caller's content is laid out last, under the divider, inside the same padded
            // column.
            content()
        }
    }
}
