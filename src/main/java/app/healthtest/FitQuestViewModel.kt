/*
 * Builds a four-series line chart from FitQuest body measurements and publishes it as a single
 * event. Each value yields one point per series for weight, grease, muscle and water, all sharing
 * the same x index and date label. The finished chart is set on lineChartData from the view
 * model's scope.
 */
package app.healthtest

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.gym.SingleLiveEvent
import com.github.mikephil.charting.data.Entry as ChartEntry
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.uimodel.healthtest.FitQuestData
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import chart.ChartData
import chart.ChartDataSet
import java.util.Locale

class FitQuestViewModel : ViewModel() {

    val fitQuestData = SingleLiveEvent<FitQuestData>()
    val lineChartData = SingleLiveEvent<ChartData?>()

    fun processLineChartData(data: FitQuestData) {
        viewModelScope.launch {
            // async inherits the scope's context, and awaiting it at once means lineChartData is
            // set only after the whole chart is built.
            val lineChartBuild = async {

                // Label is the day followed by the first three letters of the month
                val labels = arrayListOf<String>()
                // The date is split on spaces and needs at least three tokens, the third with
                // three or more characters; tokens "12", "x", "March" give "12 MAR".
                data.values.forEach { labels.add(it.date.split(" ").run { "${this[0]} ${this[2].substring(0, 3).uppercase(Locale.getDefault())}" }) }

                val entriesWeight = arrayListOf<ChartEntry>()
                val entriesMuscle = arrayListOf<ChartEntry>()
                val entriesGrease = arrayListOf<ChartEntry>()
                val entriesWater = arrayListOf<ChartEntry>()

                for (i in data.values.indices) {
                    entriesWeight.add(ChartEntry(i.toFloat(), data.values[i].weight))
                    entriesMuscle.add(ChartEntry(i.toFloat(), data.values[i].muscle))
                    entriesGrease.add(ChartEntry(i.toFloat(), data.values[i].grease))
                    entriesWater.add(ChartEntry(i.toFloat(), data.values[i].water))
                }

                // Weight starts at 20 with steps of 20 and grease is bound to 0–100; muscle and
                // water keep the ChartDataSet defaults.
                val dataSets = arrayListOf(
                    ChartDataSet(R.color.color_weight_fit_quest, entriesWeight,
                        step = 20f, minValue = 20f),
                    ChartDataSet(R.color.color_grease_fit_quest, entriesGrease,
                        clickToSelection = true, step = 20f, minValue = 0f, maxValue = 100f),
                    ChartDataSet(R.color.color_muscle_fit_quest, entriesMuscle,
                        clickToSelection = true),
                    ChartDataSet(R.color.color_water_fit_quest, entriesWater,
                        clickToSelection = true)
                )

                ChartData(labels, dataSets, R.color.text_color_chart, R.font.roboto_bold)
            }
            lineChartData.value = lineChartBuild.await()
        }
    }

}
