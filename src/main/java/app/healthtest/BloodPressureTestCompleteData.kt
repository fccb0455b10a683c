/*
 * Bundles a blood pressure summary with its line chart for one posting.
 */
package app.healthtest

import chart.ChartData
import com.zalnerix.common.entities.uimodel.healthtest.BloodPressureInfo

data class BloodPressureTestCompleteData(
    val info: BloodPressureInfo,
    val lineChartData: ChartData
)
