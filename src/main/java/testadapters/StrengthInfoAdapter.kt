/*
 * Builds a list with a summary header at position 0. Every later position maps onto testData.list,
 * shifted by one. The header shows the title, the arrow actions, one tab per label and the chart,
 * or a no-data view instead. Each row shows a test's date and a repetitions-and-weight string.
 * Because testData is refilled in place, i() must run afterwards so the count and the bindings are
 * read again.
 */
package testadapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemTableTestInfoBinding
import app.databinding.StrengthChartBindingImpl
import app.healthtest.StrengthTestCompleteData
import app.healthtest.adapters.BloodPressureValueViewHolder
import app.healthtest.adapters.SummaryViewHolder
import app.ui.support.DateUtils
import com.google.android.material.tabs.TabLayout
import com.proyecto.elcomplex.tgcustom.R
import numbers.NumberFormatter
import testheaders.StrengthHeaderData

/**
 * The strength test list (absent from the sources, written from ui/callbacks CallbackDispatcher 21, which builds it
 * once and then refills [testData] in place): a header (title, arrows, one tab per muscle group, the group's chart,
 * or "no results") and one row per test of the shown group (date; repetitions and weight in the member's unit).
 */
class StrengthInfoAdapter(
    private val isImperial: Boolean,
    private val kilogramsText: String,
    private val header: StrengthHeaderData,
    val testData: StrengthTestCompleteData?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The header plus one row per test. For example, 5 tests give 6 items, and a null list gives
     * only the header.
     */
    override fun getItemCount(): Int = 1 + (testData?.list?.size ?: 0)

    /**
     * Type 0 marks only the header; onCreateViewHolder picks the holder class by this type.
     */
    override fun getItemViewType(position: Int): Int = if (position == 0) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 0) {
            SummaryViewHolder(StrengthChartBindingImpl(null, inflater.inflate(R.layout.content_strength_test, parent, false)))
        } else {
            BloodPressureValueViewHolder(ItemTableTestInfoBinding.inflate(inflater, parent))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SummaryViewHolder) {
            bindHeader(holder)
        } else {
            holder as BloodPressureValueViewHolder
            // Rows start at position 1, so position 1 reads list index 0. If the item is missing,
            // the row is left unbound.
            val item = testData?.list?.get(position - 1) ?: return
            val context = holder.itemView.context
            holder.binding.dateText.text = DateUtils.format(context, item.dateTest)
            // Imperial weights are rounded to one decimal before formatting. Other weights are
            // formatted as they are.
            val weight = if (isImperial) NumberFormatter.round(item.weight.toDouble(), 1) else item.weight.toDouble()
            // The unit is typeWeight when the data has one, and kilogramsText otherwise.
            holder.binding.valueText.text = context.getString(
                R.string.txt_strength_test_item,
                NumberFormatter.format(item.repetitions.toDouble()),
                NumberFormatter.format(weight),
                testData?.typeWeight ?: kilogramsText
            )
        }
    }

    private fun bindHeader(holder: SummaryViewHolder) {
        val binding = holder.binding
        binding.titleView.text = header.title
        binding.headerAssistant.setOnClickLeftListener { header.listener.onSecondaryAction() }
        binding.headerAssistant.setOnClickRightListener { header.listener.onNavigateToSettings() }
        val data = testData
        // Either case hides the chart, the container and the tabs, and returns before any tab is
        // built.
        if (header.isEmpty || data == null) {
            binding.noDataView.visibility = View.VISIBLE
            binding.chartView.visibility = View.GONE
            binding.containerLayout.visibility = View.GONE
            binding.tabLayout.visibility = View.GONE
            return
        }
        binding.noDataView.visibility = View.GONE
        binding.chartView.setLineData(data.chartData)
        // Old listeners and tabs are cleared first. Otherwise every rebind would add another
        // listener and repeat the tabs.
        binding.tabLayout.clearOnTabSelectedListeners()
        binding.tabLayout.removeAllTabs()
        // The tab whose label equals testName is selected as it is added.
        data.labels.forEach { label ->
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(label), label == data.testName)
        }
        // The listener is attached only after the tabs are built, so the selection made while
        // building is not reported.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // tab.position matches an index in labels because the tabs were added in label
                // order.
                header.listener.onValueSelected(data.labels[tab.position])
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    /** Redraws the list after its data was refilled (the dispatcher's name for notifyDataSetChanged). */
    fun i() = notifyDataSetChanged()
}
