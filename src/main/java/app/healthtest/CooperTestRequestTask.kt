/*
 * Fetches the logged-in member's Cooper test results off the main thread and turns them into a
 * one-line distance chart. CooperTestViewModel starts run from its own scope. The task reads the
 * member id, the repositories and the unit settings through that view model, and writes its
 * outcome back into resultEvent. A failed request posts null. A success posts the raw data
 * together with a chart of up to four tests, converted to miles when the settings are not metric.
 */
package app.healthtest

import android.content.Context
import app.result.Result
import app.ui.support.DateUtils
import chart.ChartData
import chart.ChartDataSet
import com.github.mikephil.charting.data.Entry as ChartEntry
import com.proyecto.elcomplex.tgcustom.R
import formatting.round
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CooperTestRequestTask(
        private val viewModel: CooperTestViewModel,
        private val context: Context
) {
    suspend fun run(scope: CoroutineScope) {
        // The repository call runs on the IO dispatcher; once withContext returns, execution is
        // back in the caller's context before the result is matched.
        when (val requestResult = withContext(Dispatchers.IO) {
            viewModel.healthTestRepository.getCooperTest(viewModel.loginRepository.getMemberId())
        }) {
            is Result.Failure -> {
                // Null tells observers of resultEvent that there is nothing to show.
                viewModel.resultEvent.value = null
            }

            is Result.Success -> {
                /**
                 * Procesado de datos
                 * */
                val data = requestResult.data
                // Takes the first four tests in the order the repository returns them, then orders
                // them oldest to newest so the x index grows with time. Fewer than four tests
                // gives a shorter chart, and none gives empty lists.
                val chartData = data.tests.take(4)
                        .sortedWith { r, l ->
                            compareValues(r.date, l.date)
                        }.run {

                            withContext(scope.coroutineContext) {
                                val dates = arrayListOf<String>()
                                // Labels are added in the same order as the entries below, so
                                // label k belongs to point k.
                                forEach { dates.add(DateUtils.format(context, it.date)) }
                                val weightChart = arrayListOf<ChartEntry>()
                                for (i in this@run.indices) {
                                    // When isImperialSystem() is true, meters become miles at two
                                    // decimals, e.g. 2400 m gives 2.4 km, 1.49 mi; the
                                    // comma-to-dot swap keeps toFloat() from failing on locale
                                    // output. Otherwise meters are used unchanged.
                                    val weight = if (viewModel.isImperialSystem()) {
                                        val miles = ((this@run[i].meters / 1000) * 0.621371).round(2)
                                        miles.replace(",", ".").toFloat()
                                    } else {
                                        this@run[i].meters.toFloat()
                                    }
                                    weightChart.add(ChartEntry(i.toFloat(), weight))
                                }
                                // The step follows the unit: 5 when plotting miles, 500 when
                                // plotting meters.
                                val dataSetWeight = ChartDataSet(
                                        color = R.color.color_line_chart_default,
                                        entries = weightChart,
                                        unit = viewModel.getDistanceUnit(),
                                        step = if (viewModel.isImperialSystem()) 5f else 500f
                                )
                                ChartData(
                                        labels = dates,
                                        dataSets = arrayListOf(
                                                dataSetWeight
                                        ),
                                        textColor = R.color.text_color_chart, //color que quieres del texto de marca inferior
                                        font = R.font.roboto_bold // texto en bold
                                )
                            }
                        }
                // The chart is posted alongside the full response, so observers receive both in
                // one value.
                val resultData = CooperTestCompleteData(
                        cooperTestData = data,
                        lineData = chartData
                )

                viewModel.resultEvent.value = resultData
            }
        }

    }
}
