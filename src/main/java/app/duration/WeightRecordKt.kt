/*
 * Renders a record card: a centered title above a row of three identical gray, rounded tiles that
 * show the volume, the intensity and the best value from a BestSerieTracker, each with a unit
 * label beneath. The composable keeps no state of its own. It reads dataConfig and settings on
 * each composition. The volume label always comes from the volume type. The intensity and
 * best-value labels switch to the regional weight text when the length unit is not "cm".
 */
package app.duration

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import app.ui.theme.labelTextStyle
import app.ui.theme.titleTextStyle
import app.ui.theme.valueTextStyle
import utils.formatDecimal
import utils.roundToDecimals

/**
 * Both parameters are required. The caller's modifier applies only to the outer column, not to the
 * tiles.
 */
@Composable
fun RecordCard(
    modifier: Modifier = Modifier,
    dataConfig: BestSerieTracker,
    settings: RegionalConfigurationDataSettings,
) {
    // Any unit other than "cm" means the weight unit text comes from the regional settings
    val imperial = settings.centimetersText != "cm"
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            stringResource(R.string.txt_your_record),
            modifier = Modifier.fillMaxWidth()
                .padding(top = 24.dp, bottom = 16.dp),
            textAlign = TextAlign.Center,
            style = titleTextStyle()
        )

        // SpaceBetween places the first and last tiles at the edges, so any width beyond the three
        // 97dp tiles becomes two equal gaps.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Clipping comes before background so that the gray fill takes the rounded corners. In
            // the reverse order, the fill would be drawn as a square.
            Column(
                modifier = Modifier.width(97.dp)
                    .height(88.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(colorResource(R.color.gray_edit_parameters_normal)),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The value is converted to Double before rounding to two decimals and formatting.
                Text(
                    text = dataConfig.volumeValue.toDouble().roundToDecimals(2).formatDecimal(),
                    modifier = Modifier.padding(top = 8.dp),
                    style = valueTextStyle()
                )

                // This label ignores the imperial flag and always uses the volume type's string
                // resource.
                Text(
                    text = stringResource(dataConfig.volumeType.resourceString),
                    style = labelTextStyle()
                )
            }
            Column(
                modifier = Modifier.width(97.dp)
                    .height(88.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(colorResource(R.color.gray_edit_parameters_normal)),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = dataConfig.intensityValue.toDouble().roundToDecimals(2).formatDecimal(),
                    modifier = Modifier.padding(top = 8.dp),
                    style = valueTextStyle()
                )

                // For example, if centimetersText is "in", imperial is true and the label shows
                // settings.kilogramsText. If it is "cm", the label shows the intensity type's
                // resource string.
                Text(
                    text = if (imperial) settings.kilogramsText else stringResource(dataConfig.intensityType.resourceString),
                    style = labelTextStyle()
                )
            }
            Column(
                modifier = Modifier.width(97.dp)
                    .height(88.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(colorResource(R.color.gray_edit_parameters_normal)),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = dataConfig.bestValue.roundToDecimals(1).formatDecimal(),
                    modifier = Modifier.padding(top = 8.dp),
                    style = valueTextStyle()
                )

                // The unit is passed as the format argument of txt_total_kg. It is chosen the same
                // way as in the intensity tile, so both tiles always show the same weight unit.
                Text(
                    stringResource(
                        R.string.txt_total_kg,
                        if (imperial)
                            settings.kilogramsText
                        else
                            stringResource(dataConfig.intensityType.resourceString)
                    ), style = labelTextStyle()
                )
            }
        }
    }
}
