/*
 * Draws an outlined, rounded card with an optional icon and a title that calls onClick when
 * enabled. The outer Box takes the caller's modifier and draws a 1 dp border, while the inner Row
 * clips, fills and handles clicks. isSelected switches the border, fill and content colours
 * together.
 */
package app.ui.cards

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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

@Composable
fun TitledActionCard(
    modifier: Modifier = Modifier,
    icon: Painter? = null,
    title: String,
    enabled: Boolean,
    isSelected: Boolean,
    selectedColor: Color,
    normalColor: Color,
    onClick: () -> Unit
) {
    // An unselected card gets a block_band border around a white fill. A selected card uses
    // selectedColor for both the border and the fill, so its outline blends into the background.
    val borderColor = if(isSelected) selectedColor else colorResource(R.color.block_band)
    Box(
        modifier = modifier.border(BorderStroke(1.dp, borderColor), RoundedCornerShape(7.dp))
    ){
        // Here clickable comes after background, but the leading clip still rounds both the fill
        // and the ripple to the same 7 dp shape the Box border uses.
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(7.dp))
                .background(if(isSelected) selectedColor else colorResource(R.color.white))
                .clickable(enabled = enabled) { onClick() },
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically){
            icon?.let {
                    nonNull ->
                val iconColor = if(isSelected) normalColor else colorResource(R.color.block_band)
                Icon(
                    painter = nonNull,
                    contentDescription = "",
                    modifier = Modifier.padding(start = 12.dp),
                    tint = iconColor
                )}
            // The content colour follows the same rule as the icon: normalColor when selected and
            // block_band otherwise, matching the unselected border.
            val textColor = if(isSelected) normalColor else colorResource(R.color.block_band)
            Text(
                text = title,
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
                color = textColor,
                style = cardTextStyle()
            )
        }
    }

}
