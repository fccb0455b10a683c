/*
 * Header state whose listener is typed by tab; chart data may be null.
 */
package app.testdata

import chart.ChartData as LineChartData

data class TabHeaderTestData<T>(
    val title: String,
    @JvmField val listener: TypedTestDataListener<T>,
    val isEmpty: Boolean,
    val lineChartData: LineChartData?
)
