/*
 * Turns flexibility test results into line-chart data for the four most recent tests. Each test is
 * plotted at its position and labelled with its formatted date. Values are in centimetres, or
 * converted to inches depending on the unit text in the settings.
 */
package app.healthtest

import android.content.Context
import app.ui.support.DateUtils
import com.github.mikephil.charting.data.Entry as ChartEntry
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.healthtest.flexibility.FlexibilityTestData
import com.zalnerix.common.entities.api.healthtest.flexibility.FlexibilityTestItem
import numbers.NumberFormatter
import chart.ChartData
import chart.ChartDataSet

class BuildFlexibilityLineChart(
    private val data: FlexibilityTestData,
    private val viewModel: FlexibilityTestViewModel,
    private val context: Context,
) {
    fun build(): ChartData {
        val sortDate = Comparator<FlexibilityTestItem> { a, b ->
            DateUtils.compare(a.date, b.date)
        }

        // The tests are sorted by date, then the last four are kept: the four most recent, oldest
        // first.
        val dataItems = data.tests.sortedWith(sortDate).takeLast(4)

        val labels = arrayListOf<String>()
        dataItems.forEach {
            labels.add(DateUtils.format(context, it.date))
        }

        val entriesList = arrayListOf<ChartEntry>()
        // The x value is the item's index, 0 to 3, matching the label at the same index in labels.
        for (i in dataItems.indices) {
            val value: Float
            // Values are converted to inches unless the configured unit is centimetres
            if (viewModel.settingsRepository.getSettings().centimetersText != "cm") {
                // For 30 cm, 30 / 2.54 ≈ 11.81, which is formatted to one decimal as 11.8; a comma
                // decimal separator is turned into a dot so toFloat can parse it.
                value = NumberFormatter.formatDecimals(1, (dataItems[i].centimeters / 2.54).toFloat())
                    .replace(",", ".")
                    .toFloat()
            } else {
                value = dataItems[i].centimeters.toFloat()
            }
            entriesList.add(ChartEntry(i.toFloat(), value))
        }

        val dataSets = arrayListOf(
            ChartDataSet(R.color.color_line_chart_default, entriesList),
        )

        return ChartData(labels, dataSets, R.color.text_color_chart, R.font.roboto_bold)
    }
}
