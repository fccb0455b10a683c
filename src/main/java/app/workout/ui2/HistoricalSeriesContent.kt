/*
 * Draws the exercise history screen: a toolbar whose only action is back, and a body with the
 * subtitle, a date range picker, a record card, a line chart of best series with day labels, and
 * the series grouped by month and day. The body keeps no state of its own. Everything arrives as
 * parameters, and a new range choice goes up through launchSeriesLoader. The caller is then
 * expected to reload and recompose this with the new list, chart and record.
 */
package app.workout.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.chart.ChartData2
import app.duration.BestSerieTracker
import app.duration.DateRangeSelector
import app.duration.DateRangeType
import app.duration.RecordCard
import app.duration.WorkoutToolbarConfig
import app.duration.drawToolbar
import app.ui.theme.bodyTextStyle
import app.ui.theme.subtitleTextStyle
import app.ui.theme.titleTextStyle
import app.workout.coroutines.KeyHistoricalExercise
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.uimodel.workout.HistoricalSerie
import dates.DateRanges

/** The history screen's toolbar: its title and back. */
@Composable
fun HistoricalItem(onBackClick: () -> Unit) {
    // Sync and QR reading are disabled and get empty handlers, so back is the only working toolbar
    // action.
    drawToolbar(
        config = WorkoutToolbarConfig(
            titleText = stringResource(R.string.txt_historical_exercise),
            onClickBack = onBackClick,
            onClickSync = {},
            onClickReadQR = {},
            isSyncEnabled = false,
            isQrEnabled = false,
            colorComponent = null,
        ),
        tintSync = colorResource(R.color.white),
    )
}

/**
 * An exercise's history (the history screen's body): its name, the date range picked (a new range
 * reads the history again through [launchSeriesLoader]), the member's record, the chart of the best
 * series of each day with each point's name, and each day's series.
 */
@Composable
fun HistoricalSeriesContent(
    historicalExerciseList: List<Map.Entry<KeyHistoricalExercise, Map<String, List<HistoricalSerie>>>>,
    subtitle: String,
    chartDataList: ChartData2?,
    yourSeriesRecordConfig: BestSerieTracker?,
    regionalSettings: RegionalConfigurationDataSettings,
    optionSelected: String,
    launchSeriesLoader: (String, Pair<String, String>) -> Unit,
) {
    // Maps each range type's translated label to its type, so a label the selector hands back can
    // be turned into a range. Because the text is the key, two types with the same label would
    // keep only the last one.
    val ranges = DateRangeType.values().associateBy { stringResource(it.textRes) }
    Column(modifier = Modifier.padding(16.dp)) {
        Text(text = subtitle, style = titleTextStyle())
        // An empty optionSelected is passed as null, so no option is marked. A label missing from
        // the map falls back to DateRanges.dateRange(3).
        DateRangeSelector(
            modifier = Modifier.padding(vertical = 8.dp),
            selectedDateRange = optionSelected.ifEmpty { null },
            // the selector hands the option's label and its range: the range is the option's
            onSelectedDateRange = { option, _ -> launchSeriesLoader(option, ranges[option]?.range() ?: DateRanges.dateRange(3)) },
        )
        // A best value of 0 or less hides the card, just as a null tracker does.
        if (yourSeriesRecordConfig != null && yourSeriesRecordConfig.bestValue > 0) {
            RecordCard(dataConfig = yourSeriesRecordConfig, settings = regionalSettings)
        }
        // Without chart data, neither the chart nor the day labels below it are drawn.
        if (chartDataList != null) {
            // The factory creates the LineChart view once. Update runs again on recomposition and
            // replaces the chart's LineData with a freshly built one. Then invalidate() makes the
            // view redraw with the new sets.
            AndroidView(
                modifier = Modifier.fillMaxWidth().height(200.dp),
                factory = { context -> LineChart(context, null) },
                update = { chart ->
                    chart.data = LineData().apply {
                        // The datasets pair holds two parts. Its first part gives one LineDataSet
                        // per element, labelled with that element's unit. Its second part holds
                        // the point names read in the label row.
                        chartDataList.datasets.first.forEach { addDataSet(LineDataSet(it.entries, it.unit)) }
                    }
                    chart.invalidate()
                },
            )
            // Each point's day under its best series
            Row {
                // Labels pair up by index: entries gives the day and datasets.second the name at
                // the same position. If the names list is shorter, the rest show as empty text;
                // for example, three days and two names leave the third name blank.
                chartDataList.entries.forEachIndexed { index, day ->
                    Column(modifier = Modifier.padding(4.dp)) {
                        Text(text = day, style = bodyTextStyle())
                        Text(text = chartDataList.datasets.second.getOrElse(index) { "" }, style = bodyTextStyle())
                    }
                }
            }
        }
        // Each entry is headed by its key's month and year, and the groups appear in the order of
        // the list as given.
        historicalExerciseList.forEach { (key, days) ->
            Text(
                text = "${key.month} ${key.year}",
                modifier = Modifier.padding(top = 16.dp),
                style = subtitleTextStyle(),
            )
            // Within a group, each day's date string comes first, then its series, following the
            // map's iteration order.
            days.forEach { (date, series) ->
                Text(text = date, style = bodyTextStyle())
                // Each line is the formatted serie-count label followed by volume x intensity. For
                // example, volume 10 and intensity 50 give the label then ": 10 x 50".
                series.forEach { serie ->
                    Text(
                        text = stringResource(R.string.txt_serie_count, serie.numberSerie) +
                            ": ${serie.volumeValue} x ${serie.intensityValue}",
                        style = bodyTextStyle(),
                    )
                }
            }
        }
    }
}
