package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.proyecto.elcomplex.tgcustom.R

/**
 * Draws a vertical divider: it fills the parent's height and is width dp wide, so it needs a
 * parent with a bounded height. The empty Row only carries the background.
 */
@Composable
fun CardSection(modifier: Modifier = Modifier, colorRes: Int = R.color.separator_card, width: Float = 1F){
    Row(modifier = modifier
        .fillMaxHeight()
        .width(width.dp)
        .background(colorResource(colorRes))
    ){

    }
}

/**
 * Same divider, but takes a Color directly instead of a color resource.
 */
@Composable
fun CardSectionWithColor(modifier: Modifier = Modifier, color: Color, width: Float = 1F){
    Row(modifier = modifier
        .fillMaxHeight()
        .width(width.dp)
        .background(color)
    ){

    }
}
