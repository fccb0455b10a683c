/*
 * Renders one historical workout session as a card whose header shows the first ten characters of
 * the session date and a drop-down arrow, and tapping it reveals a table of that session's series.
 * The expanded table has a header row and then one row per entry in itemData.listSeries, with four
 * equal-width columns: series number, volume, intensity and effort. Unit labels come partly from
 * the regional settings text and partly from string resources on each enum value. Every numeric
 * value goes through formatNumber, so null, numeric and free-text values each render predictably.
 * Expansion state is local to each card instance and is not hoisted, so callers cannot open or
 * close it.
 */
package app.duration

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.clickable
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.HistoricalSerie
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutEffortType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutIntensityType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutVolumenType
import app.ui.components.SeparatorLine
import app.ui.theme.bodyTextStyle
import app.ui.theme.headerTextStyle
import utils.formatDecimal
import utils.roundToDecimals

object WorkoutSeriesCard {

    /**
     * Requires itemData.date to have at least ten characters, because the header slices it with
     * subSequence(0, 10), which throws an index exception on shorter strings.
     */
    @Composable
    fun ExpandableSeriesCard(
        modifier: Modifier = Modifier,
        itemData: ItemHistoricalSessionData,
        settings: RegionalConfigurationDataSettings
    ) {
        // Starts collapsed; remember keeps the flag across recompositions but resets it when the
        // card leaves composition, for example when it scrolls out of a lazy list.
        var isExpanded by remember { mutableStateOf(false) }
        // Drives the arrow rotation from the expansion flag, moving linearly between 0 and 180
        // degrees over 400 ms so the arrow points the other way while the card is open.
        val rotationAngle by animateFloatAsState(
            targetValue = if (isExpanded) 180f else 0f,
            animationSpec = tween(400, easing = LinearEasing)
        )
        val isMetricUnits = settings.centimetersText == "cm"

        // The click handler sits on the outer Column, so a tap anywhere on the card, including the
        // expanded table rows, toggles the state.
        Column(
            modifier = modifier
                .clickable { isExpanded = !isExpanded }
        ) {

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Only the first ten characters are kept. A longer timestamp string is cut to its
                // leading ten characters, and anything shorter fails here.
                Text(
                    text = itemData.date.subSequence(0, 10).toString(),
                    style = bodyTextStyle()
                )
                Icon(
                    modifier = Modifier
                        .rotate(rotationAngle),
                    painter = painterResource(id = R.drawable.ic_drop_down_arrow),
                    contentDescription = null
                )
            }

            // The divider under the header shows only while the card is collapsed. When it is
            // open, each series row draws its own divider instead.
            if (!isExpanded) {
                SeparatorLine(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 16.dp,
                            end = 16.dp,
                        )
                )
            }

            // The table is built only while visible, so its string resource lookups and formatting
            // run only for expanded cards.
            AnimatedVisibility(visible = isExpanded) {
                Column(modifier = Modifier.padding(end = 8.dp)) {
                    // Headers
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 4.dp)
                    ) {
                        // Each header cell uses weight 1f, as the body cells below do, so the
                        // headers line up with the data columns.
                        Text(
                            text = stringResource(R.string.txt_serie),
                            modifier = Modifier.fillMaxWidth().weight(1f),
                            textAlign = TextAlign.Center,
                            style = headerTextStyle()
                        )
                        Text(
                            text = stringResource(R.string.txt_volumen_dialog_title),
                            modifier = Modifier.fillMaxWidth().weight(1f),
                            textAlign = TextAlign.Center,
                            style = headerTextStyle()
                        )
                        Text(
                            text = stringResource(R.string.txt_intensity),
                            modifier = Modifier.fillMaxWidth().weight(1f),
                            textAlign = TextAlign.Center,
                            style = headerTextStyle()
                        )
                        Text(
                            text = stringResource(R.string.txt_effort_abbreviation),
                            modifier = Modifier.fillMaxWidth().weight(1f),
                            textAlign = TextAlign.Center,
                            style = headerTextStyle()
                        )
                    }
                    // Rows
                    itemData.listSeries.forEach { historicalSeriesData: HistoricalSerie ->
                        val textVolumen = historicalSeriesData.volumeValue.formatNumber()
                        // METERS and KILOMETERS take their label from the regional settings with a
                        // period appended (a metersText of "m" shows as "m."). OTHER gets no
                        // label, and every other type uses its own abbreviation resource.
                        val abbreviationVolumen = when (historicalSeriesData.volumeType) {
                            WorkoutVolumenType.METERS ->
                                settings.metersText + "."

                            WorkoutVolumenType.KILOMETERS ->
                                settings.kilometersText + "."

                            WorkoutVolumenType.OTHER -> ""
                            else -> stringResource(historicalSeriesData.volumeType.abbreviation)
                        }

                        // Intensity follows the same pattern as volume: kilograms come from the
                        // settings text plus a period, OTHER is unlabeled, and the rest use the
                        // enum's abbreviation resource.
                        val textIntensity = historicalSeriesData.intensityValue.formatNumber()
                        val abbreviationIntensity =
                            when (historicalSeriesData.intensityType) {
                                WorkoutIntensityType.KILOGRAMS ->
                                    settings.kilogramsText + "."

                                WorkoutIntensityType.OTHER -> ""
                                else -> stringResource(historicalSeriesData.intensityType.abbreviation)
                            }

                        // Label order depends on the effort type. OTHER shows the value followed
                        // by a space, REPS_IN_RESERVE and RATE_OF_PERCEIVE_EFFORT put the label
                        // first (label "RIR" with value "2" gives "RIR 2"), and any other type
                        // puts the value first, then the label.
                        val textEffort = when (historicalSeriesData.effortType) {
                            WorkoutEffortType.OTHER ->
                                "${historicalSeriesData.effortValue.formatNumber()} "

                            WorkoutEffortType.REPS_IN_RESERVE, WorkoutEffortType.RATE_OF_PERCEIVE_EFFORT ->
                                "${stringResource(historicalSeriesData.effortType.resourceString)} ${historicalSeriesData.effortValue.formatNumber()}"

                            else -> {
                                "${historicalSeriesData.effortValue.formatNumber()} ${
                                    stringResource(
                                        historicalSeriesData.effortType.resourceString
                                    )
                                }"
                            }
                        }
                        // Because every cell has an equal weight, the cells fill the row and
                        // SpaceBetween leaves no gap between them.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 4.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = historicalSeriesData.numberSerie.toString(),
                                modifier = Modifier.fillMaxWidth().weight(1f),
                                textAlign = TextAlign.Center,
                                style = bodyTextStyle()
                            )
                            // The value and label are always joined by a space, so an empty label
                            // (OTHER) leaves a trailing space. This is invisible with centered
                            // text.
                            Text(
                                text = "$textVolumen $abbreviationVolumen",
                                modifier = Modifier.fillMaxWidth().weight(1f),
                                textAlign = TextAlign.Center,
                                style = bodyTextStyle()
                            )
                            Text(
                                text = "$textIntensity $abbreviationIntensity",
                                modifier = Modifier.fillMaxWidth().weight(1f),
                                textAlign = TextAlign.Center,
                                style = bodyTextStyle()
                            )
                            Text(
                                text = textEffort,
                                modifier = Modifier.fillMaxWidth().weight(1f),
                                textAlign = TextAlign.Center,
                                style = bodyTextStyle()
                            )
                        }
                        // The divider under each series starts at a 24 dp inset, deeper than the
                        // 16 dp used for the collapsed divider.
                        SeparatorLine(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    start = 24.dp,
                                    top = 4.dp,
                                    end = 16.dp,
                                )
                        )
                    }
                }
            }
        }
    }

    /**
     * A null value becomes "-". Text that parses as a Double is rounded to two decimals and then
     * formatted by formatDecimal. Any other text is returned unchanged, so labels such as
     * free-form notes still display.
     */
    fun String?.formatNumber(): String {
        return if(this == null) {
            "-"
        } else {
            try {
                toDouble()
                "${toDouble().roundToDecimals(2).formatDecimal()}"
            } catch (e: NumberFormatException) {
                "${this}"
            }
        }
    }
}
