/*
 * Loads the member's blood pressure tests and turns them into one result for the screen. The
 * repository call runs on the IO dispatcher. The rest runs in the caller's context and builds four
 * things: a category table from the legend, a list of readings, a summary taken from the last
 * reading in that list, and a three-line chart of at most four readings. It reads the repositories
 * from the view model it is given. It writes only that view model's bloodPressureResult, posting
 * the complete data, or null on failure or when no tests come back.
 */
package app.healthtest

import android.content.Context
import app.result.Result
import app.ui.support.DateUtils
import chart.ChartData
import chart.ChartDataSet
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.uimodel.healthtest.BloodPressureInfo
import com.zalnerix.common.entities.uimodel.healthtest.BloodPressureValue
import com.zalnerix.common.entities.uimodel.healthtest.TableData
import com.zalnerix.common.entities.uimodel.healthtest.TableValues
import com.github.mikephil.charting.data.Entry as ChartEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The context is used for string lookups and date formatting, and fetchData creates a new instance
 * for each request.
 */
class BloodPressureTestDataRequest(
    private val context: Context,
    private val viewModel: BloodPressureTestViewModel
) {
    /**
     * Suspends until a value is posted; scope is the caller's own coroutine scope, whose context
     * the chart block switches back to after the IO call.
     */
    suspend fun requestBloodPressureTestData(scope: CoroutineScope) {
        // The member id is read inside the IO block too, so both repository calls run off the
        // caller's thread.
        val resultBloodPressureTest = withContext(Dispatchers.IO) {
            viewModel.healthTestRepository.getBloodPressureTestData(
                viewModel.loginRepository.getMemberId()
            )
        }

        when (resultBloodPressureTest) {
            is Result.Success -> {
                // Table header: the category column comes first, matching the rows built below,
                // which also put the category key first.
                val listAxisTableY = arrayListOf(
                        context.getString(R.string.txt_categories),
                        context.getString(R.string.txt_systotic_blood_pressure),
                        context.getString(R.string.txt_diastotic_blood_pressure)
                    )

                val listCategoriesTable: ArrayList<TableValues> = arrayListOf()
                // Each legend entry becomes one row, with its key first and then its values in
                // order, e.g. key A with values [x, y] gives the row [A, x, y].
                resultBloodPressureTest.data.legend.categories.forEach { valueCategory ->
                    val listCategory = ArrayList<String>()
                    listCategory.add(valueCategory.key)
                    valueCategory.value.forEach { value ->
                        listCategory.add(value)
                    }
                    listCategoriesTable.add(TableValues(values = listCategory))
                }
                val tableData = TableData(listAxisTableY, listCategoriesTable)

                // Readings keep the order the repository returned them in; the summary and the
                // chart both depend on that order.
                val listLineDataBloodPressure: ArrayList<BloodPressureValue> = arrayListOf()
                resultBloodPressureTest.data.tests.forEach {
                    listLineDataBloodPressure.add(BloodPressureValue(
                            systoticPressure = it.systolic,
                            diastoticPressure = it.diastolic,
                            fcr = it.fcr,
                            date = it.date
                        )
                    )
                }

                // With no readings there is nothing for the summary, and last() below would throw
                // on an empty list, so null is posted and no chart is built.
                if (listLineDataBloodPressure.isEmpty()) {
                    viewModel.bloodPressureResult.value = null
                    return
                }

                // The summary shows the latest reading.
                val bloodPressureInfo = BloodPressureInfo(
                    listLineDataBloodPressure.last()
                        .systoticPressure,
                    listLineDataBloodPressure.last()
                        .diastoticPressure,
                    listLineDataBloodPressure.last().fcr,
                    tableData,
                    listLineDataBloodPressure
                )

                // Builds the chart in the caller's coroutine context rather than on IO.
                val bloodPressureLineChartData = withContext(scope.coroutineContext) {
                    // Only the last four readings are charted, while bloodPressureInfo keeps the
                    // full list.
                    val bloodPressureValues = bloodPressureInfo.values.takeLast(4)
                    // takeLast keeps the last four in list order, and only then sorts by date, so
                    // readings dated 1,2,3,5,4 chart as 2,3,4,5, while 5,1,2,3,4 chart as 1,2,3,4.
                    val bloodPressureItems = bloodPressureValues.sortedBy { it.date }

                    val bloodPressureAxisXChart = arrayListOf<String>()
                    val bloodPressureChartEntriesSystotic = arrayListOf<ChartEntry>()
                    val bloodPressureChartEntriesDiastotic = arrayListOf<ChartEntry>()
                    val bloodPressureChartEntriesPulse = arrayListOf<ChartEntry>()
                    // The index is used as the x value, so x 0 in all three entry lists lines up
                    // with the first date label.
                    bloodPressureItems.forEachIndexed { index, item ->
                        val datePattern = DateUtils.format(context, item.date)
                        bloodPressureAxisXChart.add(datePattern)
                        val chartEntrySystotic = ChartEntry(index.toFloat(), item.systoticPressure)
                        val chartEntryDiastotic = ChartEntry(index.toFloat(), item.diastoticPressure)
                        val chartEntryPulseBloodPressure = ChartEntry(index.toFloat(), item.fcr)
                        bloodPressureChartEntriesSystotic.add(chartEntrySystotic)
                        bloodPressureChartEntriesDiastotic.add(chartEntryDiastotic)
                        bloodPressureChartEntriesPulse.add(chartEntryPulseBloodPressure)
                    }

                    // Data sets are ordered systolic, diastolic, then pulse; only systolic sets a
                    // circle radius, and the other two leave it to ChartDataSet.
                    val bloodPressureChartListDataSet = arrayListOf(
                        ChartDataSet(
                            color = R.color.color_systotic_blood_pressure,
                            entries = bloodPressureChartEntriesSystotic,
                            circleRadius = 35.0f
                        ),
                        ChartDataSet(
                            color = R.color.color_diastotic_blood_pressure,
                            entries = bloodPressureChartEntriesDiastotic
                        ),
                        ChartDataSet(
                            color = R.color.color_pulse_blood_pressure,
                            entries = bloodPressureChartEntriesPulse
                        )
                    )

                    ChartData(
                        labels = bloodPressureAxisXChart,
                        dataSets = bloodPressureChartListDataSet,
                        textColor = R.color.text_color_chart,
                        font = R.font.roboto_bold
                    )
                }

                // Posted only after both the summary and the chart are ready, so observers get
                // them together.
                viewModel.bloodPressureResult.value =
                    BloodPressureTestCompleteData(
                        info = bloodPressureInfo,
                        lineChartData = bloodPressureLineChartData
                    )
            }
            is Result.Failure -> {
                // Failure posts null, the same as an empty test list, so observers cannot tell the
                // two cases apart from this value.
                viewModel.bloodPressureResult.value = null
            }
        }
    }
}
