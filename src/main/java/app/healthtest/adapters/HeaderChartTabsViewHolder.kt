package app.healthtest.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HeaderChartTabsBinding
import app.healthtest.MeasurementsCompleteData
import app.testdata.TabHeaderTestData

/**
 * Exposes the header chart tabs binding for its item view.
 */
class HeaderChartTabsViewHolder(val binding: HeaderChartTabsBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Shows the header (written from MeasurementsAdapter's call): its title, and the shown
     * type's chart, or the "no data" text when there is nothing to chart.
     */
    fun mapToUi(headerData: TabHeaderTestData<Int>, data: MeasurementsCompleteData?) {
        binding.titleView.text = headerData.title
        val chartData = data?.lineData ?: headerData.lineChartData
        if (headerData.isEmpty || chartData == null) {
            binding.chartView.visibility = View.GONE
            binding.noDataView.visibility = View.VISIBLE
        } else {
            binding.noDataView.visibility = View.GONE
            binding.chartView.visibility = View.VISIBLE
            binding.chartView.lineDataGraph = com.github.mikephil.charting.data.LineData()
            binding.chartView.setLineData(chartData)
        }
    }
}
