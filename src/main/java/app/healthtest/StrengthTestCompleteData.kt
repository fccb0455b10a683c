package app.healthtest

import chart.ChartData
import com.zalnerix.common.entities.api.healthtest.strengthtest.StrengthTestDataItem

/**
 * The fields are mutable except data, so copies can be edited in place after creation.
 */
data class StrengthTestCompleteData(
    var type: String,
    var keys: List<String>,

    val data: ArrayList<StrengthTestDataItem>,
    var lineData: ChartData
)
