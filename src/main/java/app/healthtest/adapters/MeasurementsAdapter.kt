/*
 * Lists a chart header at position 0, then one row per measurement in data.data showing its date
 * and perimeter. The header's tabs are built only once, when its holder is created. There is one
 * tab per key in data.keys, named from MuscleGroupSpinnerItems, and the tab whose key equals
 * data.type starts selected. Tab changes go to a ChartTabSelectedListener that holds this adapter.
 * Rows divide the perimeter by 2.54 when useInches is set, and null data leaves only the header.
 */
package app.healthtest.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HeaderChartTabsBinding
import app.gym.MuscleGroupSpinnerItems
import app.healthtest.MeasurementsCompleteData
import app.testdata.TabHeaderTestData
import app.ui.binding.TextInfoBinding
import app.ui.support.DateUtils
import numbers.NumberFormatter
import com.proyecto.elcomplex.tgcustom.R

class MeasurementsAdapter(
    private val unit: String,
    private val useInches: Boolean,
    val headerData: TabHeaderTestData<Int>,
    @JvmField val data: MeasurementsCompleteData?,
    private val bindingVariable: Int,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null data and a null list both count as zero, so five measurements give six rows.
     */
    override fun getItemCount(): Int = (data?.data?.size ?: 0) + 1

    // The first row is the chart header, the rest are measurement rows
    override fun getItemViewType(position: Int): Int = when (position) {
        0 -> 0
        else -> 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = HeaderChartTabsBinding.inflate(layoutInflater, parent, false)
                binding.setPosition(bindingVariable)
                // Tabs and their listener are added only when there is at least one measurement;
                // otherwise the header has no tabs.
                if (!data?.data.isNullOrEmpty()) {
                    data?.keys?.forEach { key ->
                        val tab = binding.tabLayout.newTab()
                        // Each key is a measured muscle group (its position in the measurements
                        // spinner), named by its string resource against the tab's own context.
                        tab.text = tab.view.context.getString(MuscleGroupSpinnerItems.muscleGroupNames[key])
                        // The shown type's tab is the chosen one (the list is rebuilt for each type).
                        binding.tabLayout.addTab(tab, key == data.type)
                    }
                    // The listener is attached after all tabs are added, so the initial selection
                    // made by addTab does not reach it.
                    binding.tabLayout.addOnTabSelectedListener(ChartTabSelectedListener(this))
                }
                HeaderChartTabsViewHolder(binding)
            }
            else -> {
                val binding = TextInfoBinding.inflateBasicDataItem(
                    LayoutInflater.from(parent.context),
                    parent as RecyclerView
                )
                MeasurementItemViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = this.data

        when (holder) {
            is HeaderChartTabsViewHolder -> {
                holder.mapToUi(headerData, data)
            }
            else -> {
                // Subtracting one skips the header row. A missing item returns early and leaves
                // the row as it was last bound.
                val item = data?.data?.get(position - 1) ?: return
                holder as MeasurementItemViewHolder
                val resources = holder.itemView.context

                val dateStr = DateUtils.format(holder.itemView.context, item.date)
                holder.binding.firstText.text = dateStr

                (holder.binding.secondView as TextView).text = resources.getString(R.string.txt_perimeter_label)
                (holder.binding.thirdView as TextView).text =  String.format("%s %s",NumberFormatter.format(NumberFormatter.round(
                    when(useInches){
                        // Treats the perimeter as centimeters: 38.1 becomes 15.0, which is
                        // rounded, formatted and followed by the unit label, and the label does
                        // not change with useInches.
                        true -> item.perimeter / 2.54
                        else -> item.perimeter
                    },2)), unit)
            }
        }
    }
}
