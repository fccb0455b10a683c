/*
 * Loads the member's strength tests, groups them by muscle group and builds the chart for the
 * first group. Results are fetched on the IO dispatcher and then written into the view model's
 * testsByType map, which StrengthTestTypeChangeTask later reads to rebuild the chart for another
 * group. The first key of that map becomes the current group. Its tests are listed newest first,
 * and its four most recent tests are plotted oldest to newest as two lines, repetitions and
 * weight. A failed request, or any exception while building the result, sets state to null.
 */
package app.healthtest

import android.content.Context
import app.result.Result
import app.ui.support.DateUtils
import chart.ChartData
import chart.ChartDataSet
import com.github.mikephil.charting.data.Entry as ChartEntry
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.healthtest.strengthtest.StrengthTestDataItem
import formatting.round
import formatting.toDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StrengthTestRequestTask(
        private val viewModel: StrengthTestViewModel,
        private val context: Context
) {
    suspend fun run(scope: CoroutineScope) {
        when (val requestResult = withContext(Dispatchers.IO) {
            viewModel.healthTestRepository.getStrengthTests(viewModel.loginRepository.getMemberId())
        }) {

            is Result.Failure -> viewModel.state.value = null

            is Result.Success -> {
                val data = requestResult.data

                // Limpiar el registro
                viewModel.testsByType.clear()
                // Organizar los ejercicios por grupo muscular
                viewModel.testsByType.apply {
                    // Each item joins the list under its group name, and the first item seen for a
                    // name creates a one-item list.
                    data.forEach { item ->
                        if (containsKey(item.muscleGroupName)) {
                            get(item.muscleGroupName)?.add(item)
                        } else {
                            put(
                                    item.muscleGroupName,
                                    arrayListOf(item)
                            )
                        }
                    }
                }

                try {
                    val muscleGroups = viewModel.testsByType.keys.toList()
                    // With no tests the key list is empty, so indexing throws and the catch below
                    // posts null.
                    val currentMuscleGroup = muscleGroups[0]
                    // The key comes from the map itself, so the lookup cannot miss.
                    val values = viewModel.testsByType[currentMuscleGroup]!!

                    val itemsOrdered = arrayListOf<StrengthTestDataItem>().apply {
                        addAll(values.sortedWith { r, l ->
                            compareValues(l.dateTest, r.dateTest)
                        })
                    }

                    // Sorted newest first, take(4) keeps the four most recent tests, which are
                    // then re-sorted oldest first for plotting. For tests dated d1 to d6, the
                    // chart shows d3, d4, d5 and d6 from left to right.
                    val chartData = values.sortedWith { r, l ->
                        compareValues(l.dateTest, r.dateTest)
                    }.run {
                        withContext(scope.coroutineContext) {
                            val itemsChart = this@run.take(4) // Coger los últimos 4
                                    .sortedWith { r, l ->
                                        compareValues(r.dateTest, l.dateTest)
                                    }
                            val dateLabels = arrayListOf<String>()
                            itemsChart.forEach { dateLabels.add(DateUtils.format(context, it.dateTest)) }

                            val repetitionsChart = arrayListOf<ChartEntry>()
                            for (i in itemsChart.indices) {
                                repetitionsChart.add(ChartEntry(i.toFloat(), itemsChart[i].repetitions))
                            }

                            val weightChart = arrayListOf<ChartEntry>()
                            for (i in itemsChart.indices) {
                                // Non-metric settings round the weight to one decimal, and the
                                // comma-to-dot swap lets toFloat parse the formatted text.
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
                            // The blue weight line scales on the right axis, padded by a step of 20,
                            // so it sits apart from the repetitions line.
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
                                    textColor = R.color.text_color_chart, //color que quieres del texto de marca inferior
                                    font = R.font.roboto_bold // texto en bold
                            )
                        }
                    }

                    // The list keeps every test of the group, newest first, while the chart holds
                    // at most four.
                    viewModel.state.value = StrengthTestCompleteData(
                            currentMuscleGroup = currentMuscleGroup,
                            muscleGroups = muscleGroups,
                            itemsChart = itemsOrdered,
                            chartData = chartData
                    )
                } catch (e: Exception) {
                    viewModel.state.value = null
                }
            }
        }
    }
}
