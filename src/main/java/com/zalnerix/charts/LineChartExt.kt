/*
 * Wraps an MPAndroidChart LineChart with a fixed, non-interactive style and turns a ChartData into
 * drawn lines. The constructor turns off zoom, drag, the legend, the grid and the right axis.
 * setLineData then bounds the x axis by the label count and derives the left axis bounds from
 * getMinValue, getMaxValue and alignToStep unless the data sets give explicit limits. It does the
 * same for the right axis when the second data set uses it, then adds one LineDataSet per data set
 * to lineDataGraph and passes that to setData.
 */
package com.zalnerix.charts

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import chart.ChartData
import chart.ChartDataSet
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.proyecto.elcomplex.tgcustom.R
import kotlin.math.ceil
import app.chart.marker.UnitMarkerView
import numbers.NumberFormatter

class LineChartExt(
    context: Context, attrs: AttributeSet?
) : LineChart(context, attrs), OnChartValueSelectedListener {

    var lineDataGraph: LineData = LineData()


    init {
        setDrawGridBackground(false)
        setGridBackgroundColor(Color.WHITE)
        description.isEnabled = false

        axisRight.isEnabled = false
        // Granularity 1 keeps x steps on whole indices, which AxisLabelFormatter maps to labels.
        xAxis.setGranularity(1.0f)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawLabels(false)
        xAxis.isGranularityEnabled = true
        axisLeft.setDrawAxisLine(false)
        axisLeft.setDrawGridLines(false)

        axisLeft.typeface = ResourcesCompat.getFont(context, R.font.roboto_bold)
        xAxis.typeface = ResourcesCompat.getFont(context, R.font.roboto_bold)

        legend.isEnabled = false

        isDragEnabled = false
        setScaleEnabled(false)
        setPinchZoom(false)
    }

    override fun onValueSelected(entry: Entry?, highlight: Highlight?) {}

    override fun onNothingSelected() {}


    // Steps the value by one until it is a multiple of step ('+' upwards, otherwise downwards); never below zero.
    fun alignToStep(value: Float, roundMethod: Char, step: Float): Float {
        var alignedValue = value
        // Example: value 23 with '+' and step 5 goes to 24 and then 25, so 25 is returned; value 3
        // with '-' and step 10 steps down to 0.
        while (alignedValue % step != 0.0F) {
            if (roundMethod == '+') alignedValue++
            else alignedValue--
        }
        return if (alignedValue < 0) 0.0f else alignedValue
    }

    fun getMaxValue(ds: ArrayList<ChartDataSet>, rightAxis: Boolean): Float {
        val dataSetRight =
            (if (rightAxis) ArrayList(ds.filter { it.rightAxis })
            else ArrayList(ds.filter { !it.rightAxis }))
        // Starting at zero means an empty selection, or one with only negative y values, yields 0.
        var maxYValue = 0.0F
        dataSetRight.forEach { set ->
            for (index in 0 until set.entries.size) {
                val num = set.entries[index].y
                if (num > maxYValue) {
                    maxYValue = num
                }
            }
        }
        return maxYValue
    }

    // Zero values are ignored when looking for the minimum.
    fun getMinValue(ds: ArrayList<ChartDataSet>, rightAxis: Boolean): Float {
        val dataSetRight =
            (if (rightAxis) ArrayList(ds.filter { it.rightAxis })
            else ArrayList(ds.filter { !it.rightAxis }))
        // This stays Float.MAX_VALUE when no non-zero y value passes the axis filter, and the
        // right-axis branch of setLineData checks for that value.
        var minYValue = Float.MAX_VALUE
        dataSetRight.forEach { entry ->
            for (j in entry.entries.indices) {
                val currVal = entry.entries[j].y
                if (currVal < minYValue && currVal != 0.0F) {
                    minYValue = currVal
                }
            }
        }
        return minYValue
    }

    class AxisLabelFormatter(
        private val data: ChartData
    ) : ValueFormatter() {
        /**
         * Turns an x index into its label. Indices outside labels, such as the -1 and labels.size
         * bounds set in setLineData, throw and fall back to an empty string.
         */
        override fun getFormattedValue(value: Float): String {
            return try {
                data.labels[value.toInt()]
            } catch (e: Exception) {
                ""
            }
        }
    }

    fun setLineData(data: ChartData) {
        // This reads dataSets[0], so ChartData must hold at least one data set or it throws.
        axisLeft.granularity = data.dataSets[0].step
        // Bounds of -1 and labels.size leave one empty slot on each side of indices 0 to
        // labels.size - 1.
        xAxis.axisMinimum = -1f
        xAxis.axisMaximum = data.labels.size.toFloat()
        xAxis.valueFormatter = AxisLabelFormatter(data)

        // After rounding to two decimals, any comma separator is turned into a dot so toFloat can
        // parse the string.
        val leftMin = NumberFormatter.formatDecimals(2, getMinValue(data.dataSets, false)).replace(',', '.').toFloat()
        val leftMax = NumberFormatter.formatDecimals(2, getMaxValue(data.dataSets, false)).replace(',', '.').toFloat()
        if (leftMin > 0f && leftMax >= leftMin && leftMax != Float.MAX_VALUE) {
            // Example with step 10: a maximum of 47.2 becomes ceil 48 plus 10 = 58, aligned up to
            // 60; a minimum of 12.35 becomes 13 minus 10 = 3, aligned down to 0. A non-null
            // maxValue or minValue on the first data set replaces the computed bound.
            axisLeft.axisMaximum = data.dataSets[0].maxValue ?: alignToStep(ceil(leftMax.toDouble()).toFloat() + data.dataSets[0].step, '+', data.dataSets[0].step)
            axisLeft.axisMinimum = data.dataSets[0].minValue ?: alignToStep(ceil(leftMin.toDouble()).toFloat() - data.dataSets[0].step, '-', data.dataSets[0].step)
            axisLeft.isGranularityEnabled = true
        }

        axisLeft.typeface = ResourcesCompat.getFont(context, data.font)
        xAxis.typeface = ResourcesCompat.getFont(context, data.font)

        val color = ContextCompat.getColor(context, data.textColor)
        xAxis.textColor = color
        axisLeft.textColor = color

        // The right axis is switched on only when the second data set is marked rightAxis. It
        // draws no line, grid or labels, so it only sets the scale for right-axis lines.
        if (data.dataSets.size > 1 && data.dataSets[1].rightAxis) {
            with(axisRight)
            {
                this.isEnabled = true
                this.granularity = data.dataSets[1].step
                this.setDrawAxisLine(false)
                this.setDrawGridLines(false)
                this.setDrawLabels(false)
            }

            // Right bounds use whole numbers and the same one-step padding; for example, a maximum
            // of 87 with step 20 gives 107, aligned up to 120.
            val rightMin = NumberFormatter.formatDecimals(0, getMinValue(data.dataSets, true)).toFloat()
            val rightMax = NumberFormatter.formatDecimals(0, getMaxValue(data.dataSets, true)).toFloat()

            if (rightMin != 0f && rightMin != Float.MAX_VALUE) {
                axisRight.axisMaximum =
                    data.dataSets[1].maxValue ?: alignToStep(rightMax + data.dataSets[1].step, '+', data.dataSets[1].step)
                axisRight.axisMinimum =
                    data.dataSets[1].minValue ?: alignToStep(rightMin - data.dataSets[1].step, '-', data.dataSets[1].step)
                axisRight.isGranularityEnabled = true
            }
        }


        for (line in data.dataSets) {
            val set1 = LineDataSet(line.entries, "")
            set1.lineWidth = 2F
            set1.circleRadius = 4F
            set1.setDrawCircles(false)
            set1.setDrawValues(false)
            set1.setDrawHorizontalHighlightIndicator(false)
            set1.setDrawVerticalHighlightIndicator(false)
            // Where a chart marks lines clickToSelection (FitQuest's), only those are selected by a tap.
            if (data.dataSets.any { it.clickToSelection }) set1.isHighlightEnabled = line.clickToSelection

            if (line.rightAxis) {
                // Links the set to the right axis so that it is scaled by the right-axis bounds
                // set above rather than the left ones.
                set1.axisDependency = axisRight.axisDependency
            }

            val colorLine = ContextCompat.getColor(context, line.color)
            set1.color = colorLine
            set1.setCircleColor(colorLine)

            val markerView = UnitMarkerView(context, line.unit)
            markerView.setChartView(this)
            // marker is reassigned on every pass, so the chart keeps the marker built for the last
            // data set's unit.
            marker = markerView
            lineDataGraph.addDataSet(set1)
        }
        setData(lineDataGraph)
        invalidate()
    }
}
