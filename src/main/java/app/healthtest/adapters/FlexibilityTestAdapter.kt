/*
 * Builds a list whose position 0 is a chart header bound from HeaderTestData, and whose later
 * positions each show one flexibility test, so adapter positions run one ahead of test indices.
 * The header shows either a no-data message or the line chart, with an inches or centimeters label
 * chosen by useInches. Each test row shows the formatted date and distance. It then rebuilds a
 * categories table whose header column is labelled by gender, adds one row per legend category,
 * and gets a click listener over that table and its arrow.
 */
package app.healthtest.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.healthtest.flexibility.FlexibilityTestData
import app.databinding.ItemTableTestInfoBinding
import app.databinding.MultiLayoutRowBinding
import app.ui.listeners2.ClickDispatcher
import numbers.NumberFormatter as Decimals
import app.ui.support.DateUtils
import app.testdata.HeaderTestData
import app.ui.binding.DoubleHeaderRowBinding
import app.ui.binding.MultiLayoutBinding
import java.util.Locale

class FlexibilityTestAdapter(
    val unit: String,
    val gender: Int,
    val useInches: Boolean,
    val data: HeaderTestData,
    val flexibilityData: FlexibilityTestData
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemViewType(position: Int): Int {
        // View type 0 marks the single header at position 0; every other position is type 1.
        return if (position == 0) 0 else 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            val dataBinding =
                MultiLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return RootViewHolder(dataBinding)
        }

        val dataBinding =
            ItemTableTestInfoBinding.inflate(LayoutInflater.from(parent.context), parent)

        // The holder keeps the adapter's unit, gender and useInches, and onBindViewHolder reads
        // them back from it.
        return FlexibilityTestViewHolder(unit, gender, useInches, dataBinding)
    }

    override fun getItemCount(): Int {
        // One extra slot holds the header, so an empty tests list still gives a count of 1.
        return flexibilityData.tests.size + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RootViewHolder) {
            val binding = holder.binding
            binding.titleText.text = data.title
            binding.headerAssistant.setOnClickLeftListener(CancelClickListener(data, 1))
            binding.headerAssistant.setOnClickRightListener(ConfirmClickListener(data, 1))

            // When data.isEmpty, the legend and chart are hidden and the no-data text is shown;
            // otherwise the chart is filled only if lineChartData is non-null.
            if (data.isEmpty) {
                binding.noDataText.visibility = View.VISIBLE
                binding.legendLayout.visibility = View.GONE
                binding.lineChart.visibility = View.GONE
            } else {
                data.lineChartData?.let { binding.lineChart.setLineData(it) }

                holder.binding.run {

                    val context = holder.itemView.context
                    if (useInches) {
                        (fourthText as TextView).text = context.getString(R.string.txt_inches_label)
                    } else {
                        (fourthText as TextView).text = context.getString(R.string.txt_centimeters_label)
                    }

                }
            }

        } else {
            holder as FlexibilityTestViewHolder
            // This shifts by one for the header, so position 3 reads tests[2].
            val item = flexibilityData.tests[position - 1]
            val categories = flexibilityData.legend.categories
            val binding = holder.binding
            val itemView = holder.itemView
            // After the date, the value text is built from the distance. With inches, 30 cm
            // becomes 30 / 2.54 ≈ 11.811 before Decimals.round is given 2, and holder.unit is
            // passed to the string resource with it.
            binding.dateText.text = DateUtils.format(itemView.context, item.date)
            // Distance is stored in centimeters and converted when inches are shown
            binding.valueText.text = itemView.context.getString(
                R.string.txt_distance_flexibility,
                Decimals.format(
                    Decimals.round(
                        if (holder.useInches) item.centimeters / 2.54 else item.centimeters,
                        2
                    )
                ),
                holder.unit
            )

            val inflater = LayoutInflater.from(itemView.context)
            val arrow = binding.arrowImage
            val content = binding.contentLayout

            content.removeAllViews()
            val header = DoubleHeaderRowBinding.inflate(inflater)
            (header.firstView as TextView).text = itemView.context.getString(R.string.txt_categories)
            (header.secondView as TextView).text = if (holder.gender == 0) {
                // This branch runs when gender is 0; any other gender value takes the woman label
                // below.
                itemView.context.getString(R.string.txt_man_label)
            } else {
                itemView.context.getString(R.string.txt_woman_label)
            }
            content.addView(header.rootGroup)

            for ((key, value) in categories) {
                // Each category becomes one row. Its key is lowercased in the default locale and
                // then has its first character uppercased, so "EXCELLENT" shows as "Excellent",
                // and its value goes in the third view.
                val row = MultiLayoutRowBinding.inflateDoubleRow(inflater)
                (row.secondView as TextView).text = key.lowercase(Locale.getDefault()).capitalize()
                (row.thirdView as TextView).text = value
                content.addView(row.rootGroup)
            }

            // Rows are rebuilt on every bind; earlier rows of a recycled holder are removed first.
            itemView.setOnClickListener(ClickDispatcher(6, content, arrow))
        }
    }

}
