/*
 * Builds a RecyclerView list with one chart header followed by one row per VO2 test. The item
 * count and view type treat position 0 as the header and shift every later position down by one to
 * index the test data. The header holder looks up its views by id, while each row reuses
 * MeasurementItemViewHolder over a TextInfoBinding.
 */
package app.healthtest.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.testdata.HeaderTestData
import app.ui.binding.TextInfoBinding
import app.ui.support.DateUtils
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.charts.LineChartExt
import com.zalnerix.common.entities.api.healthtest.vo2test.V02TestData
import numbers.NumberFormatter

/**
 * The VO2 test's list (written from its caller, the VO2 screen): the header at position 0
 * (title, the chart of the last tests, or "no results" when there is none), then one row per
 * test as the health service lists them: its date and VO2 max in ml/kg/min.
 */
class Vo2TestAdapter(
    private val data: HeaderTestData,
    private val vo2TestData: V02TestData
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The header row's views (layout item_health_test_header_line_chart). */
    class Vo2HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = ViewCompat.requireViewById(view, R.id.tv_health_test_title)
        val noDataView: TextView = ViewCompat.requireViewById(view, R.id.tv_health_test_not_data)
        val chartView: LineChartExt = ViewCompat.requireViewById(view, R.id.line_chart_health_test)
    }

    /**
     * One more than the number of tests, for the header; with no tests the list still shows the
     * header on its own.
     */
    override fun getItemCount(): Int = vo2TestData.size + 1

    override fun getItemViewType(position: Int): Int = if (position == 0) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 0) {
            Vo2HeaderViewHolder(inflater.inflate(R.layout.item_health_test_header_line_chart, parent, false))
        } else {
            // The cast holds because a RecyclerView adapter's parent is the RecyclerView itself.
            MeasurementItemViewHolder(TextInfoBinding.inflateBasicDataItem(inflater, parent as RecyclerView))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is Vo2HeaderViewHolder) {
            holder.titleView.text = data.title
            val chartData = data.lineChartData
            // A null chart is handled like an empty test list, so setLineData never receives null.
            if (data.isEmpty || chartData == null) {
                holder.chartView.visibility = View.GONE
                holder.noDataView.visibility = View.VISIBLE
            } else {
                holder.noDataView.visibility = View.GONE
                holder.chartView.visibility = View.VISIBLE
                holder.chartView.setLineData(chartData)
            }
        } else {
            holder as MeasurementItemViewHolder
            // Position 1 maps to the first test; for example, position 3 shows vo2TestData[2].
            val item = vo2TestData[position - 1]
            val context = holder.itemView.context
            // Fills the row with the date, the formatted VO2 value and the unit string; the second
            // and third views are cast to TextView, so the layout must hold TextViews there.
            holder.binding.firstText.text = DateUtils.format(context, item.date)
            (holder.binding.thirdView as TextView).text = NumberFormatter.format(NumberFormatter.round(item.vo2, 2))
            (holder.binding.secondView as TextView).text = context.getString(R.string.txt_vo2_unit)
        }
    }
}
