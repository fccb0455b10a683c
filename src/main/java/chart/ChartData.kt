package chart

import androidx.annotation.ColorRes
import androidx.annotation.FontRes
import com.github.mikephil.charting.data.Entry

/** What LineChartExt draws: the x labels and the lines, with the text colour and font of the axes. */
data class ChartData(
    val labels: List<String>,
    val dataSets: ArrayList<ChartDataSet>,
    @ColorRes val textColor: Int,
    @FontRes val font: Int
)

/** One line: its colour and points, the axis it scales on, the axis step and optional fixed limits, the unit its marker shows, the radius of its points where it sets one, and whether a tap selects it (where a chart marks any line so). */
data class ChartDataSet(
    @ColorRes val color: Int,
    val entries: ArrayList<Entry>,
    val rightAxis: Boolean = false,
    val step: Float = 1f,
    val maxValue: Float? = null,
    val minValue: Float? = null,
    val unit: String = "",
    val circleRadius: Float? = null,
    val clickToSelection: Boolean = false
)
