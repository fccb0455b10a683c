/*
 * Draws a pair of equally wide clickable cards that act as buttons, built from one reusable card
 * button. TimeControlButton takes its background and label colors from the caller while enabled
 * and from fixed color resources while disabled, and ignores clicks while disabled. DualButtonRow
 * sets two of these on a gray strip and gives each its own text, enabled flag and click callback.
 * The left label is always white when enabled.
 */
package exercise

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import app.ui.theme.buttonTextStyle
import com.proyecto.elcomplex.tgcustom.R

// enabledColor is the background and disabledColor the text color while the button is enabled
@Composable fun TimeControlButton(text: String,
                                  modifier: Modifier = Modifier,
                                  enabledColor: Color,
                                  disabledColor: Color,
                                  enabled: Boolean = true,
                                  onClick : () -> Unit) {

    // The caller's modifier comes first in the chain, so its weight and padding sit outside the
    // white background, the fixed height and the click area. clickable(enabled = false) drops taps
    // without hiding the card.
    Card(modifier = modifier
            .background(color = Color.White)
            .height(dimensionResource(R.dimen.button_height_compose))
            .fillMaxWidth()
            .clickable(enabled = enabled) { onClick() },
            shape = RoundedCornerShape(5),
            elevation = 3.dp
    ) {
        // When disabled, both the background and the text color come from resources, so the colors
        // the caller passes have no effect.
        Row(modifier = Modifier.fillMaxSize().background(color = if (enabled) enabledColor
        else colorResource(R.color.corporate_text_color)),
                verticalAlignment = Alignment.CenterVertically) {
            // The Column fills the width so that the Text inside can be centered horizontally with
            // align.
            Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Center) {
                Text(text = text, modifier = Modifier.align(Alignment.CenterHorizontally),
                        color = if (enabled) disabledColor
                        else colorResource(R.color.gray_tint_icon),
                        style = buttonTextStyle())
            }
        }
    }
}

/**
 * Only the right button takes a caller-chosen label color. The left one is passed Color.White.
 */
@Composable fun DualButtonRow(modifier: Modifier = Modifier,
                              leftText: String,
                              rightDisabledColor: Color,
                              leftEnabledColor: Color,
                              leftEnabled: Boolean = true,
                              onClickLeft: () -> Unit,
                              rightText : String,
                              rightEnabledColor: Color,
                              rightEnabled: Boolean = true,
                              onClickRight: () -> Unit) {

    Row(modifier = modifier.background(color = colorResource(R.color.gray))) {

        // Each button has weight 1f, so they split the row evenly. For example, a 360dp row gives
        // each 180dp, which leaves 156dp after 16dp outer and 8dp inner padding.
        TimeControlButton(text = leftText, onClick = onClickLeft, enabled = leftEnabled,
                enabledColor = leftEnabledColor, disabledColor = Color.White,
                modifier = Modifier.weight(weight = 1f, fill = true).padding(start = 16.dp, end = 8.dp,
                        top = 16.dp, bottom = 16.dp))

        // The 8dp start padding here plus the left button's 8dp end padding make a 16dp gap, which
        // matches the outer margins.
        TimeControlButton(text = rightText, onClick = onClickRight, enabled = rightEnabled,
                enabledColor = rightEnabledColor, disabledColor = rightDisabledColor,
                modifier = Modifier.weight(weight = 1f, fill = true).
                padding(start = 8.dp, end = 16.dp, top = 16.dp, bottom = 16.dp))
    }

}
