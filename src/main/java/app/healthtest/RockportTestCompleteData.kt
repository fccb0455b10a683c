/*
 * Pairs Rockport test data with its VO2max line chart for one posting.
 */
package app.healthtest

import chart.ChartData
import com.zalnerix.common.entities.api.healthtest.rockportTest.RockportTestData

class RockportTestCompleteData(
    @JvmField val rockportTestData: RockportTestData,
    @JvmField val lineChartData: ChartData
)
