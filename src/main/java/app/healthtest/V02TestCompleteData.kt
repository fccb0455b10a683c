/*
 * Holds VO2 test data with its chart data; @JvmField exposes both as plain Java fields.
 */
package app.healthtest

import com.zalnerix.common.entities.api.healthtest.vo2test.V02TestData
import chart.ChartData

data class V02TestCompleteData(
    @JvmField val vO2TestData: V02TestData,
    @JvmField val lineChartData: ChartData,
)
