/*
 * Groups a measurement type, its key list, the measurement items and chart data in one mutable
 * record.
 */
package app.healthtest

import chart.ChartData
import com.zalnerix.common.entities.api.healthtest.measurements.MeasurementsDataItem

data class MeasurementsCompleteData(
    @JvmField var type: Int,
    @JvmField var keys: List<Int>,
    @JvmField val data: ArrayList<MeasurementsDataItem>,
    @JvmField var lineData: ChartData
)
