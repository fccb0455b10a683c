/*
 * Hosts the app's LineChartExt view inside Compose at full width and 200dp tall.
 */
package dh

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import chart.ChartData
import com.zalnerix.charts.LineChartExt

/** The weighing history's line chart: the app's LineChartExt drawing [chartData] (labels and lines). */
@Composable
fun WeightChart(chartData: ChartData) {
    // The factory creates the chart once. update runs again on recomposition with new chartData
    // and gives the chart a fresh LineData before setLineData.
    AndroidView(
        modifier = Modifier.fillMaxWidth().height(200.dp),
        factory = { context -> LineChartExt(context, null) },
        update = { chart ->
            chart.lineDataGraph = com.github.mikephil.charting.data.LineData()
            chart.setLineData(chartData)
        }
    )
}
