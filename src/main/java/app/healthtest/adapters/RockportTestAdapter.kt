/*
 * Builds a list whose position 0 is a chart header bound from HeaderTestData, and whose later
 * positions each show one Rockport test, offset by one from test indices. The header shows either
 * a no-data view or the line chart with a VO2max legend text. Each test row shows the formatted
 * date and VO2max value with its unit. It then rebuilds a categories table headed by the legend's
 * first identifier, with one row per legend category, and gets a click listener over that table
 * and its arrow.
 */
package app.healthtest.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.commonfunctions.ui.HeaderAssistant
import com.zalnerix.common.entities.api.healthtest.rockportTest.RockportTestData
import app.databinding.ItemTableTestInfoBinding
import app.databinding.MeasurementsChartLayoutBinding
import app.databinding.MultiLayoutRowBinding
import app.dialogs.MultiActionClickListener
import numbers.NumberFormatter as Decimals
import app.ui.support.DateUtils
import app.testdata.HeaderTestData
import app.ui.binding.DoubleHeaderRowBinding

class RockportTestAdapter(
    val data: HeaderTestData,
    val rockportData: RockportTestData
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) 0 else 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            val dataBinding = MeasurementsChartLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            // Type 0 comes from getItemViewType only for position 0, and that position gets the
            // chart layout in a ProgressViewHolder.
            return ProgressViewHolder(dataBinding)
        }
        val dataBinding = ItemTableTestInfoBinding.inflate(
            LayoutInflater.from(parent.context),
            parent
        )

        return RockportTestViewHolder(dataBinding)
    }

    override fun getItemCount(): Int {
        // Counts the header plus one row per test, so an empty tests list still shows the header.
        return rockportData.tests.size + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ProgressViewHolder) {
            val binding = holder.binding
            binding.titleView.text = data.title
            (binding.headerAssistant as HeaderAssistant).setOnClickLeftListener(CancelClickListener(data, 2))
            binding.headerAssistant.setOnClickRightListener(ConfirmClickListener(data, 2))
            // An empty header hides the legend and chart and shows the no-data view. Otherwise the
            // legend text is set, and the chart is filled only when lineChartData is non-null.
            if (data.isEmpty) {
                binding.legendLayout.visibility = View.GONE
                binding.lineChart.visibility = View.GONE
                binding.noDataView.visibility = View.VISIBLE
            } else {
                data.lineChartData?.let { binding.lineChart.setLineData(it) }
                binding.infoView.text =
                    holder.itemView.context.getString(R.string.txt_vo2max_rockport_test_legend)
            }
        } else {
            holder as RockportTestViewHolder
            // Because of the header offset, position 1 reads tests[0].
            val item = rockportData.tests[position - 1]
            val legend = rockportData.legend
            val binding = holder.binding
            val itemView = holder.itemView
            binding.dateText.text = DateUtils.format(itemView.context, item.date)
            // Joins the VO2max string and the unit string with a single space. The VO2max is
            // passed to Decimals.round with 2 before it reaches the resource.
            binding.valueText.text = String.format(
                "%s %s",
                itemView.context.getString(
                    R.string.txt_vo2max_rockport_test_item,
                    Decimals.round(item.vo2max, 2)
                ),
                itemView.context.getString(R.string.unit_rockport_test)
            )

            val inflater = LayoutInflater.from(itemView.context)
            val arrow = binding.arrowImage
            val content = binding.contentLayout

            // Header and category rows are rebuilt in the content layout on every bind, so a
            // recycled holder shows only the rows for the bound test.
            content.removeAllViews()
            // The header's second column takes legend.identifiers[0], so the legend is expected to
            // hold at least one identifier.
            val header = DoubleHeaderRowBinding.inflate(inflater)
            (header.firstView as TextView).text = itemView.context.getString(R.string.txt_categories)
            (header.secondView as TextView).text = legend.identifiers[0]
            content.addView(header.rootGroup)

            // Unlike FlexibilityTestAdapter, this shows category keys as they are, with no change
            // of case.
            for ((key, value) in legend.categories) {
                val row = MultiLayoutRowBinding.inflateDoubleRow(inflater)
                (row.secondView as TextView).text = key
                (row.thirdView as TextView).text = value
                content.addView(row.rootGroup)
            }

            itemView.setOnClickListener(MultiActionClickListener(4, content, arrow))
        }
    }
}
