package app.healthtest.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.support.DateFormatter
import app.charts.ChartLineData
import app.databinding.WeightChartBinding
import app.databinding.WeightHistoryBinding
import app.formatting.NumberFormatter
import app.testdata.TabHeaderTestData
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.api.healthtest.WeightUnitData
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataDetailsType
import com.zalnerix.healthtest.ui.fragments.weiginghistory.WeigingHistoryFragment

/**
 * Shows one chart header row followed by one row per weighing; the header row exists even when the
 * weights list is empty.
 */
class WeighingHistoryAdapter(
    private val weights: ArrayList<WeightUnitData>,
    var detailsType: WeightDataDetailsType,
    private val headerData: TabHeaderTestData<Int>,
    var lineData: ChartLineData?,
    listener: WeigingHistoryFragment.HistoryListener,
    private val regionalConfiguration: RegionalConfigurationDataSettings,
    private val themeColor: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var selectedIndex = 0
    private val listener: StringListener = listener


    /**
     * The extra item is the chart header at position 0, so an empty list still yields one row.
     */
    override fun getItemCount(): Int = weights.size + 1

    /**
     * View type 0 is the chart header and 1 is a weighing row; onCreateViewHolder relies on these
     * values.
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
            binding.textTitle.setText(headerData.title)
            val headerAssistant = binding.headerAssistant
            headerAssistant.setOnClickLeftListener { headerData.onClickLeft() }
            headerAssistant.setOnClickRightListener { headerData.onClickRight() }
            val lineChart = binding.lineChartWeightInfo
            // With no data the chart is hidden and the no-data text shown instead.
            if (headerData.isEmpty) {
                lineChart.visibility = View.GONE
                binding.textNoData.visibility = View.VISIBLE
            } else {
                // Clears the previous values and state of the chart before drawing the new data
                lineChart.m()
                // Clearing the old dataset first keeps values from an earlier tab from being drawn
                // with the new ones.
                val chartData = lineChart.data
                if (chartData != null) {
                    chartData.i?.clear()
                    chartData.a()
                }
                lineChart.xAxis.h(null)
                lineChart.i()
                lineChart.w = null
                lineChart.T = false
                lineChart.U = null
                lineChart.I.w = null
                lineChart.invalidate()
                lineChart.invalidate()
                // A null lineData leaves the chart cleared and empty.
                if (data != null) {
                    lineChart.setLineData(data)
                }
            }
        } else {
            // Any holder that is not a chart holder is assumed to be a weighing row; another
            // holder type would fail this cast.
            val infoHolder = holder as WeighingInfoViewHolder
            // Position 0 is the header, so row n maps to weights[n - 1].
            val data = weights[position - 1]
            val binding = infoHolder.binding
            binding.setThemeColor(themeColor)
            val itemView = infoHolder.itemView
            binding.textDate.text = DateFormatter.formatDate(itemView.context, data.dateScaleUTC)
            binding.textHour.text = DateFormatter.formatHour(data.dateScaleUTC, "%s:%s", null)
            binding.textValue.text = when (detailsType) {
                WeightDataDetailsType.WEIGHT -> String.format(
                    "%s %s",
                    NumberFormatter.formatDecimal(NumberFormatter.roundTo(data.weight, 1)),
                    regionalConfiguration.kilogramsText
                )
                WeightDataDetailsType.BODY_FAT -> itemView.context.getString(
                    R.string.txt_percentage_label_android,
                    NumberFormatter.formatDecimal(NumberFormatter.roundTo(data.massFat, 1))
                )
                WeightDataDetailsType.MUSCLE_MASS -> String.format(
                    "%s %s",
                    NumberFormatter.formatDecimal(NumberFormatter.roundTo(data.massMuscle, 1)),
                    regionalConfiguration.kilogramsText
                )
                // Visceral fat is rounded to a whole number with no unit; the other types keep one
                // decimal.
                WeightDataDetailsType.VISCERAL_FAT ->
                    NumberFormatter.formatDecimal(NumberFormatter.roundTo(data.adiposity, 0))
                WeightDataDetailsType.PORCENTAGE_WATER -> itemView.context.getString(
                    R.string.txt_percentage_label_android,
                    NumberFormatter.formatDecimal(NumberFormatter.roundTo(data.water, 1))
                )
                WeightDataDetailsType.BASAL_METABOLISM -> String.format(
                    "%s %s",
                    NumberFormatter.formatDecimal(NumberFormatter.roundTo(data.tmb, 1)),
                    "Kcal"
                )
                WeightDataDetailsType.IMC ->
                    NumberFormatter.formatDecimal(NumberFormatter.roundTo(data.imc, 1))
                WeightDataDetailsType.DIARY_CALORIES ->
                    NumberFormatter.formatDecimal(NumberFormatter.roundTo(data.dailyCalories, 1))
            }
            // Only weighing types 5 and 7 show the details button
            if (data.weighingType == 5 || data.weighingType == 7) {
                val detailsButton = binding.buttonDetails
                detailsButton.visibility = View.VISIBLE
                detailsButton.setOnClickListener { listener.onItemClick(data) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder = if (viewType == 0) {
            val binding = WeightChartBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            binding.setThemeColor(themeColor)
            // Tabs are only built when there is data, so an empty history shows no tab strip.
            if (weights.isNotEmpty()) {
                val tabLayout = binding.tabLayoutTabsFragment
                // One tab per detail type, added in enum order, so a tab index matches the ordinal
                // of WeightDataDetailsType.
                for (type in WeightDataDetailsType.values()) {
                    val tab = tabLayout.k()
                    tab.a(tab.h.context.getString(type.resourceText))
                    tabLayout.b(tab)
                }
                tabLayout.a(WeighingTabSelectedListener(this))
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
