/*
 * Builds line-chart data from VO2 test results: up to four tests with date labels, and each test's
 * vo2 value plotted at its index in the default line colour.
 */
package app.healthtest

import android.content.Context
import app.ui.support.DateUtils
import com.github.mikephil.charting.data.Entry as ChartEntry
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.healthtest.vo2test.V02TestData
import com.zalnerix.common.entities.api.healthtest.vo2test.V02TestItem
import chart.ChartData
import chart.ChartDataSet

class BuildVo2LineChart(
    private val data: V02TestData,
    private val context: Context,
) {
    fun build(): ChartData {
        val sortDate = Comparator<V02TestItem> { a, b ->
            DateUtils.compare(a.date, b.date)
        }

        // The last four items are kept in their stored order first, and only those four are then
        // sorted by date, oldest first.
        val dataItems = data.takeLast(4).sortedWith(sortDate)

        val labels = arrayListOf<String>()
        dataItems.forEach {
            labels.add(DateUtils.format(context, it.date))
        }

        val entriesList = arrayListOf<ChartEntry>()
        for (i in dataItems.indices) {
            entriesList.add(ChartEntry(i.toFloat(), dataItems[i].vo2.toFloat()))
        }

        val dataSets = arrayListOf(
            ChartDataSet(R.color.color_line_chart_default, entriesList),
        )

        return ChartData(labels, dataSets, R.color.text_color_chart, R.font.roboto_bold)
    }
}
