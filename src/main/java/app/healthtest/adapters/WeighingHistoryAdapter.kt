/*
 * Shows a weighing history as one list. Position 0 is a chart header with one tab per detail type,
 * and each later position is one weighing row whose value text depends on the current detailsType.
 * onCreateViewHolder and onBindViewHolder both choose the holder from getItemViewType, so the
 * chart is always on top and rows sit one place after their index in weights. updateData replaces
 * the type, chart data and weights in the same list object, then redraws everything. Row details
 * clicks go to the listener, and the header's arrows go to headerData's listener.
 */
package app.healthtest.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.support.DateUtils
import chart.ChartData as ChartLineData
import app.databinding.WeightChartBinding
import app.databinding.WeightHistoryBinding
import formatting.formatDecimal
import formatting.roundTo
import app.testdata.TabHeaderTestData
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.api.healthtest.WeightUnitData
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataDetailsType
import com.zalnerix.healthtest.ui.fragments.weiginghistory.WeigingHistoryFragment
import java.util.TimeZone

/**
 * The weights reference is the caller's ArrayList, and updateData refills it in place, so the
 * caller sees the same contents as the adapter.
 */
class WeighingHistoryAdapter(
    private val weights: ArrayList<WeightUnitData>,
    var detailsType: WeightDataDetailsType,
    val headerData: TabHeaderTestData<Int>,
    var lineData: ChartLineData?,
    listener: WeigingHistoryFragment.HistoryListener,
    private val regionalConfiguration: RegionalConfigurationDataSettings,
    private val themeColor: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var selectedIndex = 0

    /**
     * A later chart of the history (another detail type, or the list reloaded): the rows and the
     * header's chart are redrawn with it (app.callbacks2.CallbackDispatcher case 14 calls it).
     */
    fun updateData(type: WeightDataDetailsType, lineData: ChartLineData, weights: List<WeightUnitData>) {
        detailsType = type
        this.lineData = lineData
        // Skips the copy when the caller passes this very list, because clearing it first would
        // also empty the source and leave no rows.
        if (weights !== this.weights) {
            this.weights.clear()
            this.weights.addAll(weights)
        }
        // Redraws every position, both the chart and the rows, because the type and the data may
        // both have changed.
        notifyDataSetChanged()
    }
    /**
     * Receives the details-button clicks from weighing rows.
     */
    private val listener: WeigingHistoryFragment.HistoryListener = listener


    /**
     * One extra item for the chart header, so 3 weights give 4 items and position 2 shows
     * weights[1].
     */
    override fun getItemCount(): Int = weights.size + 1

    /**
     * Position 0 gives type 0 (chart holder), and every other position gives type 1 (weighing
     * row). onCreateViewHolder switches on the same numbers.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            0
        } else {
            1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ChartViewHolder) {
            val data = lineData
            val binding = holder.binding
            val tabLayout = binding.tabLayout
            // Adds the tabs only when there are weighings and the layout has none yet. This covers
            // a header created while the list was empty, and a header that already has tabs
            // doesn't get them added a second time.
            if (weights.isNotEmpty() && tabLayout.tabCount == 0) {
                for (type in WeightDataDetailsType.values()) {
                    val tab = tabLayout.newTab()
                    tab.setText(tabLayout.context.getString(type.resourceText))
                    tabLayout.addTab(tab)
                }
                tabLayout.addOnTabSelectedListener(WeighingTabSelectedListener(this))
            }
            binding.titleView.setText(headerData.title)
            val headerAssistant = binding.headerAssistant
            headerAssistant.setOnClickLeftListener { headerData.listener.onSecondaryAction() }
            headerAssistant.setOnClickRightListener { headerData.listener.onNavigateToSettings() }
            val lineChart = binding.chartView
            // With an empty header, the chart is hidden, the no-data view is shown and nothing is
            // drawn.
            if (headerData.isEmpty) {
                lineChart.visibility = View.GONE
                binding.noDataView.visibility = View.VISIBLE
            } else {
                // Clears the previous values and state of the chart before drawing the new data
                // Clearing the old dataset first keeps values from an earlier tab from being drawn
                // with the new ones.
                val chartData = lineChart.data
                if (chartData != null) {
                    chartData.dataSets?.clear()
                }
                // Drops the x-axis formatter that was set for earlier data, so it isn't applied to
                // the next values.
                lineChart.xAxis.valueFormatter = null
                lineChart.invalidate()
                // When lineData is null, the chart stays cleared with nothing drawn.
                if (data != null) {
                    lineChart.setLineData(data)
                }
            }
        } else {
            // Every position other than 0 was created as a WeighingInfoViewHolder by
            // onCreateViewHolder, so this cast holds.
            val infoHolder = holder as WeighingInfoViewHolder
            // Shifts by one for the header, so position 1 shows weights[0].
            val data = weights[position - 1]
            val binding = infoHolder.binding
            binding.setTintColor(themeColor)
            val itemView = infoHolder.itemView
            binding.dateText.text = DateUtils.format(itemView.context, data.dateScaleUTC)
            // The time of day uses the device's default time zone in 24-hour hours and minutes.
            binding.hourText.text = DateUtils.reformat(data.dateScaleUTC, "HH:mm", TimeZone.getDefault())
            // The value follows detailsType. Each case passes one decimal place to roundTo except
            // visceral fat, which passes none. Weight and muscle mass add the regional kilograms
            // text, body fat and water go through the percentage string, metabolism adds Kcal, and
            // IMC and daily calories have no unit.
            binding.valueText.text = when (detailsType) {
                WeightDataDetailsType.WEIGHT -> String.format(
                    "%s %s",
                    formatDecimal(data.weight.roundTo(1)),
                    regionalConfiguration.kilogramsText
                )
                WeightDataDetailsType.BODY_FAT -> itemView.context.getString(
                    R.string.txt_percentage_label_android,
                    formatDecimal(data.massFat.roundTo(1))
                )
                WeightDataDetailsType.MUSCLE_MASS -> String.format(
                    "%s %s",
                    formatDecimal(data.massMuscle.roundTo(1)),
                    regionalConfiguration.kilogramsText
                )
                WeightDataDetailsType.VISCERAL_FAT ->
                    formatDecimal(data.adiposity.roundTo(0))
                WeightDataDetailsType.PORCENTAGE_WATER -> itemView.context.getString(
                    R.string.txt_percentage_label_android,
                    formatDecimal(data.water.roundTo(1))
                )
                WeightDataDetailsType.BASAL_METABOLISM -> String.format(
                    "%s %s",
                    formatDecimal(data.tmb.roundTo(1)),
                    "Kcal"
                )
                WeightDataDetailsType.IMC ->
                    formatDecimal(data.imc.roundTo(1))
                WeightDataDetailsType.DIARY_CALORIES ->
                    formatDecimal(data.dailyCalories.roundTo(1))
            }
            // Only weighing types 5 and 7 show the details button
            if (data.weighingType == 5 || data.weighingType == 7) {
                val detailsButton = binding.imageView
                detailsButton.visibility = View.VISIBLE
                detailsButton.setOnClickListener { listener.onItemClick(data) }
            } else {
                // Hides the button and removes its click handler, so a recycled holder that last
                // showed a type 5 or 7 row doesn't keep a click for that old weighing.
                binding.imageView.visibility = View.GONE
                binding.imageView.setOnClickListener(null)
            }
        }
    }

    /**
     * A chart holder gets its tabs here only when weighings already exist. Otherwise
     * onBindViewHolder adds them once the list is filled.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder = if (viewType == 0) {
            val binding = WeightChartBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            binding.setPosition(themeColor)
            if (weights.isNotEmpty()) {
                val tabLayout = binding.tabLayout
                for (type in WeightDataDetailsType.values()) {
                    val tab = tabLayout.newTab()
                    tab.setText(tabLayout.context.getString(type.resourceText))
                    tabLayout.addTab(tab)
                }
                tabLayout.addOnTabSelectedListener(WeighingTabSelectedListener(this))
            }
            ChartViewHolder(binding)
        } else {
            val binding = WeightHistoryBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            WeighingInfoViewHolder(binding)
        }
        return viewHolder
    }

}
