package app.testdata

import chart.ChartData as LineChartData

/**
 * Header state for a test section; lineChartData may be null.
 */
data class HeaderTestData(
    val title: String,
    val listener: HeaderTestListener,
    val isEmpty: Boolean,
    val lineChartData: LineChartData?
)
