/*
 * Loads the member's Rockport tests off the main thread and posts them, with a one-line VO2max
 * chart, to the view model's rockportResult, or posts null on failure. The chart covers the four
 * latest-dated tests in date order, each labelled by its formatted date. Unlike the blood pressure
 * request, there is no empty check, so an empty test list still posts data whose chart has no
 * labels or entries.
 */
package app.healthtest

import android.content.Context
import app.result.Result
import app.ui.support.DateUtils
import chart.ChartData
import chart.ChartDataSet
import com.proyecto.elcomplex.tgcustom.R
import com.github.mikephil.charting.data.Entry as ChartEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RockportTestDataRequest(
    private val viewModel: RockportTestViewModel,
    private val context: Context
) {
    suspend fun requestRockportData(scope: CoroutineScope) {
        // The member id is also read inside the IO block, so both repository calls run off the
        // caller's thread.
        val rockportResult = withContext(Dispatchers.IO) {
            viewModel.healthTestRepository.getRockportTestData(
                viewModel.loginRepository.getMemberId()
            )
        }
        when (rockportResult) {
            is Result.Success -> {
                val rockportData = rockportResult.data
                // Chart building returns to the caller's coroutine context.
                val rockportLineChartData = withContext(scope.coroutineContext) {
                    // Only the last four tests are charted.
                    val rockportTests = rockportData.tests.sortedBy { it.date }.takeLast(4)
                    val rockportItems = rockportTests.sortedBy { it.date }

                    val rockportAxisXChart = arrayListOf<String>()
                    val rockportLineChartEntriesMax = arrayListOf<ChartEntry>()
                    rockportItems.forEach {
                        val datePattern = DateUtils.format(context, it.date)
                        rockportAxisXChart.add(datePattern)
                    }

                    // The index is used as x, matching the position of each date label added in
                    // the loop above.
                    rockportItems.forEachIndexed { index, item ->
                        val chartEntryVO2max = ChartEntry(index.toFloat(), item.vo2max.toFloat())
                        rockportLineChartEntriesMax.add(chartEntryVO2max)
                    }

                    val rockportChartListDataSet = arrayListOf(
                        ChartDataSet(
                            color = R.color.color_line_chart_default,
                            entries = rockportLineChartEntriesMax
                        )
                    )

                    ChartData(
                        labels = rockportAxisXChart,
                        dataSets = rockportChartListDataSet,
                        textColor = R.color.text_color_chart,
                        font = R.font.roboto_bold
                    )
                }

                // Posted even when the list of tests is empty.
                viewModel.rockportResult.value =
                    RockportTestCompleteData(
                        rockportTestData = rockportData,
                        lineChartData = rockportLineChartData
                    )
            }
            is Result.Failure -> {
                viewModel.rockportResult.value = null
            }
        }
    }
}
