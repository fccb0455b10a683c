package app.healthtest

import chart.ChartData
import com.zalnerix.common.entities.api.healthtest.strengthtest.StrengthTestDataItem

/**
 * The fields are mutable except itemsChart, so copies can be edited in place after creation.
 */
data class StrengthTestCompleteData(
    var currentMuscleGroup: String,
    var muscleGroups: List<String>,

    val itemsChart: ArrayList<StrengthTestDataItem>,
    var chartData: ChartData
)
