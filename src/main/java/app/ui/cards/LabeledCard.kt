/*
 * Draws a rounded, clickable row holding an optional leading icon and a title, and recolours its
 * background and content from isSelected. Selection changes only the colours, and enabled only
 * decides whether clicks are accepted, not how the card looks.
 */
package app.ui.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.ui.theme.cardTextStyle
import com.proyecto.elcomplex.tgcustom.R

/**
 * A selected card has a selectedColor background with icon and text in normalColor. An unselected
 * card has the gray resource background with content in block_band, so normalColor only shows on a
 * selected card.
 */
@Composable
fun LabeledCard(
    modifier: Modifier = Modifier,
    icon: Painter? = null,
    id: String,
    title: String,
    enabled: Boolean,
    isSelected: Boolean,
    selectedColor: Color,
    normalColor: Color,
    onClickLabel: () -> Unit
) {
        // The clip comes first in the chain, so both the click ripple and the background are cut
        // to the 7 dp rounded corners.
        Row(
            modifier = modifier
                .clip(RoundedCornerShape(7.dp))
                .clickable(enabled = enabled) { onClickLabel() }
                .background(if(isSelected) selectedColor else colorResource(R.color.gray)),
            verticalAlignment = Alignment.CenterVertically){
            // Without an icon the text comes first and is still inset 12 dp by its own padding.
            // With an icon, the icon and text sit 12 dp apart because of the text's start padding.
            icon?.let {
                    nonNull ->
                val iconColor = if(isSelected) normalColor else colorResource(R.color.block_band)
                Icon(
                    painter = nonNull,
                    contentDescription = "",
                    modifier = Modifier.padding(start = 12.dp),
                    tint = iconColor
                )}
            val textColor = if(isSelected) normalColor else colorResource(R.color.block_band)
            Text(
                text = title,
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
                color = textColor,
                style = cardTextStyle()
            )
        }
    }
