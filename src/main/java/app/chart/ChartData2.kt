package app.chart

import androidx.annotation.ColorRes
import androidx.annotation.FontRes
import chart.ChartDataSet

/**
 * An exercise's history chart (HistoricalSeriesLoader builds it): the x labels ([entries], a day and
 * month each), the lines with, second, each point's name (its best series, "10x50"), and the text
 * colour and font of the axes.
 */
data class ChartData2(
    val entries: MutableList<String>,
    val datasets: Pair<MutableList<ChartDataSet>, MutableList<String>>,
    @ColorRes val chartTextColor: Int,
    @FontRes val labelTextStyle: Int
)
