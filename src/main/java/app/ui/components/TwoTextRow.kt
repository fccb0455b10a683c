/*
 * Lays out two buttons side by side on a gray bar. Each takes an equal share of the width through
 * weight(1f), with a 16dp spacer between them. The left one is an IconLabelButton colored entirely
 * by leftColor. The right one is an IconActionButton that takes its container color from leftColor
 * and its content color from rightColor.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

@Composable
fun TwoTextRow(
    modifier: Modifier = Modifier,
    leftText: String,
    leftEnabled: Boolean = true,
    leftIcon: Painter? = null,
    onClickLeft: () -> Unit,
    rightText: String,
    rightIcon: Painter? = null,
    rightEnabled: Boolean = true,
    leftColor: Color,
    rightColor: Color,
    onClickRight: () -> Unit,
    rightTinted: Boolean = true
) {
    Row(
        modifier = modifier.background(colorResource(com.proyecto.elcomplex.tgcustom.R.color.gray))
    ) {
        // Start padding without end padding, matched by the right button's end padding, keeps the
        // outer margins equal while the spacer forms the middle gap.
        val leftButtonModifier = Modifier.weight(1.0f).padding(start = 16.dp, top = 12.dp, bottom = 12.dp)

        IconLabelButton(
            containerColor = leftColor,
            contentColor = leftColor,
            modifier = leftButtonModifier,
            icon = leftIcon,
            text = leftText,
            onClick = onClickLeft,
            enabled = leftEnabled
        )

        val gapModifier = Modifier.width(16.dp)

        Spacer(modifier = gapModifier)

        // The right button is only shown when rightTinted is set
        if (rightTinted) {
            // When rightTinted is false, the left button holds the only weight, so it and the
            // spacer take the whole row.
            IconActionButton(
                containerColor = leftColor,
                contentColor = rightColor,
                modifier = Modifier.weight(1.0f).padding(top = 12.dp, end = 16.dp, bottom = 12.dp),
                icon = rightIcon,
                text = rightText,
                onClick = onClickRight,
                enabled = rightEnabled
            )
        }
    }
}
