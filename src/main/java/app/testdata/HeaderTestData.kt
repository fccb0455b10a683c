package app.testdata

import chart.ChartData as LineChartData

/**
 * Header state for a test section; lineChartData may be null. The listener is the test screen
 * (its callers pass the VO2 and Rockport fragments, TestDataListeners).
 */
data class HeaderTestData(
    val title: String,
    @JvmField val listener: TestDataListener,
    val isEmpty: Boolean,
    val lineChartData: LineChartData?
)
