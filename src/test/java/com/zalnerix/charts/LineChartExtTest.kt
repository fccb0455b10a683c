/*
 * Tests LineChartExt, built from the application context with no attributes, through setLineData
 * and its helpers getMinValue, getMaxValue and alignToStep. Each ChartData holds the x labels, the
 * lines, and a text colour and font. line() makes a line with points at x = 0, 1, 2 and so on, a
 * per-line step, and a flag that puts it on the right axis. The checks read the left and right
 * axis limits, the x formatter's labels and the number of data sets the chart holds.
 */
package com.zalnerix.charts

import androidx.test.core.app.ApplicationProvider
import chart.ChartData
import chart.ChartDataSet
import com.github.mikephil.charting.data.Entry
import com.proyecto.elcomplex.tgcustom.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.After
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LineChartExtTest {
    @After fun stopAppKoin() = stopKoin()

    private val chart = LineChartExt(ApplicationProvider.getApplicationContext(), null)

    /**
     * The step defaults to 10, and every line's unit is kg.
     */
    private fun line(vararg ys: Float, rightAxis: Boolean = false, step: Float = 10f) = ChartDataSet(
        R.color.status_green, ArrayList(ys.mapIndexed { i, y -> Entry(i.toFloat(), y) }), rightAxis, step, unit = "kg"
    )

    @Test
    fun leftAxisLimitsAreRoundedOutwardsToTheStep() {
        chart.setLineData(ChartData(listOf("jan", "feb", "mar"), arrayListOf(line(12.4f, 30f, 47.3f)), R.color.text_gray_1, R.font.roboto_bold))

        // For points 12.4 to 47.3 with step 10, the left axis is expected to run from 0 to 60.
        assertEquals(60f, chart.axisLeft.axisMaximum)
        assertEquals(0f, chart.axisLeft.axisMinimum)
        assertEquals("feb", chart.xAxis.valueFormatter.getFormattedValue(1f))
        // An x outside the labels gets an empty label instead of an error.
        assertEquals("", chart.xAxis.valueFormatter.getFormattedValue(-1f))
        // With no line marked right, the right axis stays off.
        assertFalse(chart.axisRight.isEnabled)
    }

    @Test
    fun aSecondLineMarkedRightGetsItsOwnAxis() {
        chart.setLineData(
            ChartData(listOf("a", "b"), arrayListOf(line(50f, 60f), line(3f, 8f, rightAxis = true, step = 2f)), R.color.text_gray_1, R.font.roboto_bold)
        )

        assertTrue(chart.axisRight.isEnabled)
        // The right line's points 3 and 8 with step 2 give a right axis from 0 to 10, regardless
        // of the left line's 50 and 60.
        assertEquals(10f, chart.axisRight.axisMaximum)
        assertEquals(0f, chart.axisRight.axisMinimum)
        assertEquals(2, chart.lineDataGraph.dataSets.size)
    }

    @Test
    fun minimumSkipsZerosAndMaximumNeverDropsBelowZero() {
        val sets = arrayListOf(line(0f, 7f, 4f), line(-3f, rightAxis = true))

        // With false the right line's -3 is not counted and the left line's 0 is skipped, leaving
        // the minimum of 7 and 4, which is 4.
        assertEquals(4f, chart.getMinValue(sets, false))
        // The right line's only point is -3, yet its maximum comes out as 0.
        assertEquals(0f, chart.getMaxValue(sets, true))
        // Aligning -7 to step 5 in the '-' mode gives 0 rather than a negative bound.
        assertEquals(0f, chart.alignToStep(-7f, '-', 5f))
    }

    /**
     * The timeout fails the test if setLineData does not return within ten seconds for a right
     * line of zeros.
     */
    @Test(timeout = 10_000)
    fun aRightLineOfZerosKeepsItsAxisInOrder() {
        // the strength test's repetitions, and its weight line on the right (step 20) for a bodyweight exercise
        chart.setLineData(
            ChartData(listOf("a", "b"), arrayListOf(line(12f, 15f), line(0f, 0f, rightAxis = true, step = 20f)), R.color.text_gray_1, R.font.roboto_bold)
        )

        assertTrue(chart.axisRight.isEnabled)
        // The only demand on the right axis here is that its minimum is not above its maximum.
        assertTrue(chart.axisRight.axisMinimum <= chart.axisRight.axisMaximum)
        assertEquals(2, chart.lineDataGraph.dataSets.size)
    }
}
