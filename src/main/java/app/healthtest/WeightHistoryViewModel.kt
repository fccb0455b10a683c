/*
 * Turns the stored list of weight-scale readings into a line chart for one chosen body metric at a
 * time. Callers fill weightUnits first, then call changeType with a metric. With no readings it
 * only flags emptyState. Otherwise it takes the four latest readings, maps each one to the
 * metric's value, attaches a unit label and posts the chart paired with the metric to
 * lineChartResult.
 */
package app.healthtest

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import chart.ChartData
import chart.ChartDataSet
import com.github.mikephil.charting.data.Entry as ChartEntry
import app.gym.SingleLiveEvent
import app.repository.HealthTestRepository
import app.repository.SettingsRepository
import app.ui.support.DateUtils
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.healthtest.WeightUnitData
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataDetailsType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WeightHistoryViewModel(
    val settingsRepository: SettingsRepository,
    val healthTestRepository: HealthTestRepository
) : ViewModel() {

    val lineChartResult = SingleLiveEvent<Pair<WeightDataDetailsType, ChartData>>()
    val loadingState = SingleLiveEvent<Boolean>()
    val emptyState = SingleLiveEvent<Boolean>()

    /**
     * Must be filled before changeType is called; an empty list only sets emptyState and builds no
     * chart.
     */
    var weightUnits = ArrayList<WeightUnitData>()

    /**
     * Picks the reading's field for the metric and converts it to Float. The when has no else, so
     * adding a type to the enum needs a new branch here.
     */
    private fun getWeightValue(type: WeightDataDetailsType, data: WeightUnitData) = when (type) {
        WeightDataDetailsType.WEIGHT -> data.weight.toFloat()
        WeightDataDetailsType.MUSCLE_MASS -> data.massMuscle.toFloat()
        WeightDataDetailsType.BODY_FAT -> data.massFat.toFloat()
        WeightDataDetailsType.PORCENTAGE_WATER -> data.water.toFloat()
        WeightDataDetailsType.BASAL_METABOLISM -> data.tmb.toFloat()
        WeightDataDetailsType.VISCERAL_FAT -> data.adiposity.toFloat()
        WeightDataDetailsType.IMC -> data.imc.toFloat()
        WeightDataDetailsType.DIARY_CALORIES -> data.dailyCalories.toFloat()
    }

    fun changeType(type: WeightDataDetailsType, context: Context) {
        if (weightUnits.isEmpty()) {
            emptyState.value = true
        } else {
            viewModelScope.launch {
                // The chart is built on the main thread, which the launch already uses.
                val lineData = withContext(Dispatchers.Main) {
                    // The units are sorted by UTC scale date, then the last four are charted.
                    // For example, six units keep the four most recent, oldest first.
                    val orderData = weightUnits.sortedWith(object : Comparator<WeightUnitData> {
                        override fun compare(o1: WeightUnitData?, o2: WeightUnitData?): Int {
                            return DateUtils.compare(o1?.dateScaleUTC, o2?.dateScaleUTC)
                        }
                    }).takeLast(4)
                    // Labels use the local dateScale, while the ordering uses dateScaleUTC.
                    val labels = orderData.map { DateUtils.format(context, it.dateScale) }
                    val entries = arrayListOf<ChartEntry>()
                    // The x value is the reading's position, 0 to 3. A zero value or a failing
                    // read adds no point but keeps its label, so readings 70, 0 and 71 give points
                    // at x 0 and 2 under three labels.
                    orderData.forEachIndexed { index, item ->
                        try {
                            val value = getWeightValue(type, item)
                            if (value != 0f) entries.add(ChartEntry(index.toFloat(), value))
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                    // Visceral fat, IMC and daily calories fall to the else branch and get no unit
                    // text.
                    val title = when (type) {
                        WeightDataDetailsType.WEIGHT, WeightDataDetailsType.MUSCLE_MASS -> settingsRepository.getRegionalSettings().kilogramsText
                        WeightDataDetailsType.BODY_FAT, WeightDataDetailsType.PORCENTAGE_WATER -> "%"
                        WeightDataDetailsType.BASAL_METABOLISM -> "Kcal"
                        else -> ""
                    }
                    val set1 = ChartDataSet(
                        color = R.color.color_line_chart_default,
                        entries = entries,
                        unit = title
                    )
                    return@withContext ChartData(
                        labels = labels,
                        dataSets = arrayListOf(set1),
                        textColor = R.color.text_color_chart,
                        font = R.font.roboto_bold
                    )
                }
                // The type travels with the chart so observers know which metric it shows.
                lineChartResult.value = type to lineData
            }
        }
    }

}
