/*
 * Loads an exercise's past series for a date range and turns them into UI state. A loading state
 * is published first, and the fetch then runs on IO. On a non-empty success, the view model's
 * option names, chart records and labels are rebuilt from scratch, with one chart point per
 * completion date that has at least one repetitions-by-kilograms series. The best such series
 * across all dates is tracked in the shared record config. Empty, null or failed results publish
 * an error state instead.
 */
package app.workout.coroutines

import android.widget.Toast
import app.chart.ChartData2
import chart.ChartDataSet
import com.github.mikephil.charting.data.Entry
import dates.DateRanges
import numbers.NumberFormatter
import java.text.DateFormatSymbols
import app.result.Result
import app.ui.support.DateFormatter
import app.ui.support.DateUtils
import app.ui.support.ErrorReporter
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.uimodel.workout.HistoricalSerie
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutIntensityType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutVolumenType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.workout.coroutines.HistoricalExerciseViewModel.HistoricalExerciseUiState
import java.util.Calendar

class HistoricalSeriesLoader(
    private val viewModel: HistoricalExerciseViewModel,
    private val exerciseName: String,
    private val dateRange: Pair<String, String>?,
) {
    suspend fun load() {
        // Emitted before the fetch so the screen shows progress while the IO work runs.
        viewModel.uiState.value = HistoricalExerciseUiState(loading = true)

        val result = withContext(Dispatchers.IO) { fetchResult() }

        // A null result, a failure and an empty success all go to the error branch at the end.
        if (result is Result.Success && result.data.isNotEmpty()) {
            val seriesList = result.data

            // Header (date, month, year) -> (formatted date -> series completed on that date)
            val historicalMap = LinkedHashMap<KeyHistoricalExercise, Map<String, List<HistoricalSerie>>>()

            // Cleared here because the loop below only appends to these lists; selectedPosition
            // counts only dates that produce a chart point.
            viewModel.optionNames.clear()
            viewModel.seriesRecords.clear()
            viewModel.filterNames.clear()
            viewModel.selectedPosition = 0

            // Series are grouped by their raw completion timestamp, so each distinct timestamp
            // becomes one header and, if it qualifies, one chart point; groupBy keeps first-seen
            // order.
            seriesList.groupBy { it.dateCompleted }.forEach { (key, entries) ->
                val calendar = Calendar.getInstance()

                // The timestamp is reformatted using the center's IANA time zone, and the
                // resulting string is parsed back to fill the calendar that the day, month and
                // year are read from.
                val dateCompleted = DateFormatter.formatDate(
                    DateUtils.parseDate(key),
                    "dd/MM/yyyy HH:mm:ss",
                    viewModel.settings.getCenterSettings().timeZoneByIana
                )

                calendar.time = DateFormatter.parseDate(dateCompleted, "dd/MM/yyyy HH:mm:ss")

                val context = viewModel.context
                // The month name comes from the default locale's symbols; Calendar.MONTH is
                // zero-based, which matches the array index.
                val month = DateFormatSymbols.getInstance().months[calendar.get(Calendar.MONTH)]
                val year = calendar.get(Calendar.YEAR)
                historicalMap[KeyHistoricalExercise(dateCompleted, month, year)] =
                    mapOf(Pair(dateCompleted, entries))

                val day = calendar.get(Calendar.DAY_OF_MONTH).toString()
                // For day 7 of a month named March, this yields "7\nMAR".
                val displayName = "$day\n${
                    month.substring(
                        0, 3
                    ).uppercase()
                }"

                val seriesRecordConfig = viewModel.seriesRecordConfig
                // Kept as strings so the winning series' original text is reused in the labels;
                // "0" means no qualifying series has been seen for this date.
                var maxSerieRepetitions = "0"
                var maxSerieKg = "0"

                try {
                    entries.forEach { serie ->
                        if (serie.volumeType == WorkoutVolumenType.REPETITIONS
                            && serie.intensityType == WorkoutIntensityType.KILOGRAMS
                        ) {
                            // Volume is repetitions times kilograms, with comma decimals accepted:
                            // 10 reps at "2,5" gives 25.0.
                            val currentSerie = serie.volumeValue.toDouble() * serie.intensityValue.replace(",", ".").toDouble()
                            val maxSerie = maxSerieRepetitions.toDouble() * maxSerieKg.replace(",", ".").toDouble()
                            // Ties in volume prefer the heavier weight: 10x5 and 5x10 both give
                            // 50, and 5x10 wins.
                            if (currentSerie > maxSerie ||
                                (currentSerie == maxSerie && serie.intensityValue.replace(",", ".").toDouble() > maxSerieKg.replace(",", ".").toDouble())
                            ) {
                                maxSerieRepetitions = serie.volumeValue
                                maxSerieKg = serie.intensityValue
                            }

                            // Copies the current series into the shared record config, which
                            // persists across dates and stores the raw, unformatted date key.
                            fun setYourRecord() {
                                seriesRecordConfig.volumeValue = serie.volumeValue
                                seriesRecordConfig.volumeType = serie.volumeType
                                seriesRecordConfig.intensityValue = serie.intensityValue.replace(",", ".")
                                seriesRecordConfig.intensityType = serie.intensityType
                                seriesRecordConfig.bestValue = currentSerie
                                seriesRecordConfig.dateKey = key
                            }

                            // Update the overall best record
                            if (currentSerie > seriesRecordConfig.bestValue) {
                                setYourRecord()
                            } else if (currentSerie == seriesRecordConfig.bestValue &&
                                serie.intensityValue.replace(",", ".").toDouble() > seriesRecordConfig.intensityValue.replace(",", ".").toDouble()
                            ) {
                                setYourRecord()
                            }
                        }
                    }
                } catch (e: Exception) {
                    Toast.makeText(
                        context, R.string.txt_generic_error_message,
                        Toast.LENGTH_SHORT
                    ).show()
                    ErrorReporter.report(e, emptyMap())
                }

                // Dates with no qualifying series still get a header in the history list, but no
                // chart point or label.
                if (maxSerieRepetitions != "0") {
                    // The x value is the running index among charted dates; it is set again when
                    // the chart data is built.
                    viewModel.seriesRecords.add(
                        Entry(
                            viewModel.selectedPosition.toFloat(),
                            maxSerieRepetitions.toFloat() * maxSerieKg.replace(",", ".").toFloat()
                        )
                    )

                    // The label joins the repetition text, an "x", and the kilograms rounded to
                    // two decimals and passed through the formatter.
                    viewModel.filterNames.add(
                        "$maxSerieRepetitions" +
                                "x" + NumberFormatter.format(
                            NumberFormatter.roundDecimals(2, maxSerieKg.replace(",", ".").toDouble())
                        )
                    )

                    viewModel.optionNames.add(displayName)

                    viewModel.selectedPosition++
                }
            }

            // optionNames, seriesRecords and filterNames are appended together, so index i in each
            // refers to the same date.
            viewModel.chartData = ChartData2(
                entries = viewModel.optionNames.toList().toMutableList(),
                datasets = Pair(
                    first = mutableListOf(
                        ChartDataSet(
                            color = R.color.color_line_chart_default,
                            entries = ArrayList(viewModel.seriesRecords.toList().onEachIndexed { index, value ->
                                value.setX(index.toFloat())
                            }),
                            unit = viewModel.settings.getRegionalSettings().kilogramsText
                        )
                    ),
                    second = viewModel.filterNames.toList().toMutableList()
                ),
                chartTextColor = R.color.text_color_chart,
                labelTextStyle = R.font.roboto_bold
            )

            // The LinkedHashMap keeps insertion order, so the history headers follow the grouping
            // order.
            viewModel.historicalList = historicalMap.entries.toList()

            viewModel.uiState.value = HistoricalExerciseUiState(
                loading = false,
                optionSelected = exerciseName,
                historicalExerciseList = viewModel.historicalList,
                chartDataList = viewModel.chartData,
                yourSeriesRecordConfig = viewModel.seriesRecordConfig
            )
        } else {
            viewModel.uiState.value = HistoricalExerciseUiState(
                loading = false,
                optionSelected = exerciseName,
                historicalExerciseList = null,
                chartDataList = null,
                errorRequest = true
            )
        }
    }

    // Falls back to the default range when no range is given or the request returns null
    private suspend fun fetchResult(): Result<List<HistoricalSerie>>? {
        // Only a null response falls back; a Result from the ranged request, even a failure, is
        // returned unchanged.
        dateRange?.let { range ->
            viewModel.workoutRepository.getHistoricalSeries(
                idExercise = viewModel.idExercise,
                firstDateParam = range.first,
                lastDateParam = range.second
            )?.let { return it }
        }
        // If this request also yields null, load treats it as an error.
        val mRange = DateRanges.dateRange(3)
        return viewModel.workoutRepository.getHistoricalSeries(
            idExercise = viewModel.idExercise,
            firstDateParam = mRange.first,
            lastDateParam = mRange.second
        )
    }
}
