/*
 * Rebuilds the strength test screen state for another muscle group from tests already in memory,
 * without a new request. It takes the group list from the view model's testsByType keys, so it
 * depends on StrengthTestRequestTask having filled that map first. It charts the given items the
 * same way that task does: the list is ordered newest first, and the four most recent tests are
 * plotted oldest to newest as repetitions and weight lines. The new state names groupName as the
 * current group.
 */
package app.healthtest

import android.content.Context
import app.ui.support.DateUtils
import chart.ChartData
import chart.ChartDataSet
import com.github.mikephil.charting.data.Entry as ChartEntry
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.healthtest.strengthtest.StrengthTestDataItem
import formatting.round
import formatting.toDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class StrengthTestTypeChangeTask(
        private val groupName: String,
        private val viewModel: StrengthTestViewModel,
        private val items: ArrayList<StrengthTestDataItem>,
        private val context: Context
) {
    suspend fun run(scope: CoroutineScope) {
        val muscleGroups = viewModel.testsByType.keys.toList()

        // Kept newest first, matching the order StrengthTestRequestTask posts.
        val itemsOrdered = arrayListOf<StrengthTestDataItem>().apply {
            addAll(items.sortedWith { r, l ->
                compareValues(l.dateTest, r.dateTest)
            })
        }

        val chartData = items
                .sortedWith { r, l ->
                    compareValues(l.dateTest, r.dateTest)
                }
                .run {
                    withContext(scope.coroutineContext) {
                        // Keeps the four most recent tests and re-sorts them oldest first so x
                        // grows with time. An empty items list yields empty labels and entries.
                        val itemsChart = toTypedArray().take(4) // Coger los últimos 4
                                .sortedWith { r, l ->
                                    compareValues(r.dateTest, l.dateTest)
                                }

                        val dateLabels = arrayListOf<String>()
                        itemsChart.forEach { dateLabels.add(DateUtils.format(context, it.dateTest)) }

                        val repetitionsChart = arrayListOf<ChartEntry>()
                        for (i in itemsChart.indices) {
                            // Repetitions and weight use the same x index, so both lines line up
                            // with the date labels.
                            repetitionsChart.add(ChartEntry(i.toFloat(), itemsChart[i].repetitions))
                        }

                        val weightChart = arrayListOf<ChartEntry>()
                        for (i in itemsChart.indices) {
                            // Same unit rule as the request task: any label other than "cm" rounds
                            // the weight to one decimal and swaps the comma so toFloat accepts it.
                            val weight = if (viewModel.settingsRepository.getSettings().centimetersText != "cm") {
                                itemsChart[i].weight.toDecimal().round(1).replace(",", ".").toFloat()
                            } else {
                                itemsChart[i].weight.toFloat()
                            }
                            weightChart.add(ChartEntry(i.toFloat(), weight))
                        }

                        val dataSetRepetitions = ChartDataSet(
                                color = R.color.color_line_chart_default,
                                entries = repetitionsChart
                        )
                        // The weight line scales on the right axis, padded by a step of 20, so it
                        // does not overlap the repetitions line.
                        val dataSetWeight = ChartDataSet(
                                color = R.color.color_line_chart_blue,
                                entries = weightChart,
                                rightAxis = true,
                                step = 20f
                        )
                        val dates = dateLabels // Fecha del eje X
                        val linesData = arrayListOf(dataSetRepetitions, dataSetWeight)
                        ChartData(
                                labels = dates,
                                dataSets = linesData,
                                textColor = R.color.text_color_chart,
                                font = R.font.roboto_bold
                        )
                    }
                }


        // Unlike the request task, this step has no try block, so an exception from building the
        // chart goes to the caller instead of posting null.
        viewModel.state.value = StrengthTestCompleteData(
                currentMuscleGroup = groupName,
                muscleGroups = muscleGroups,
                itemsChart = itemsOrdered,
                chartData = chartData
        )

    }

}
