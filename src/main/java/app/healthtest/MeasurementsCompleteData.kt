package app.healthtest

import chart.ChartData
import com.zalnerix.common.entities.api.healthtest.measurements.MeasurementsDataItem

/**
 * Bundles measurement items with their chart; every field but data can be reassigned.
 */
data class MeasurementsCompleteData(
    var type: Int,
    var keys: List<Int>,
    val data: ArrayList<MeasurementsDataItem>,
    var lineData: ChartData
)
