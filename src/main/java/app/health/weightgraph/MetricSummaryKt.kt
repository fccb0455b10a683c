/*
 * Draws a bordered card that summarises one body metric, stacking the metric's icon, its label and
 * a value taken from a string resource, all centered. The caller's color resource drives both the
 * border and the value text, while the label always uses block_band. One color therefore marks the
 * metric in two places.
 */
package app.health.weightgraph

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.proyecto.elcomplex.tgcustom.R
import theme.labelTextStyle
import theme.metricValueTextStyle

/**
 * valueRes is a string resource id, so the value shown is fixed resource text and is not formatted
 * here; type supplies only the icon and the label.
 */
@Composable
fun MetricSummary(modifier: Modifier = Modifier, @StringRes valueRes: Int, @ColorRes colorRes: Int, type: BodyMetric) {
    // The card fills the width it is given and is outlined with a 2dp stroke in the caller's
    // color.
    Surface(
        // Rounded corners are given in percent of the shape size
        modifier = modifier.fillMaxWidth().border(2.dp, colorResource(id = colorRes), shape = RoundedCornerShape(5)),
        content = {
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The column's padding sets the card's inner margin, and the label's own vertical
                // padding spaces it from both the icon and the value.
                Column(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    content = {
                        Icon(
                            painter = painterResource(type.iconRes),
                            contentDescription = ""
                        )
                        Text(
                            text = stringResource(id = type.labelRes),
                            modifier = Modifier.padding(vertical = 12.dp),
                            style = labelTextStyle().copy(
                                color = colorResource(id = R.color.block_band),
                                textAlign = TextAlign.Center
                            )
                        )
                        Text(
                            text = stringResource(id = valueRes),
                            style = metricValueTextStyle().copy(
                                color = colorResource(id = colorRes)
                            )
                        )
                    }
                )
            }
        }
    )
}
