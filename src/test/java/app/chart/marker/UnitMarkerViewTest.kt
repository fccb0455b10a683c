/*
 * Checks that UnitMarkerView's content text is the entry's y value with at most two decimals,
 * followed by the unit given at construction; Koin is stopped after each test.
 */
package app.chart.marker

import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.github.mikephil.charting.data.Entry
import com.proyecto.elcomplex.tgcustom.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.After
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UnitMarkerViewTest {
    @After fun stopAppKoin() = stopKoin()

    @Test
    fun showsTheValueRoundedToTwoDecimalsJoinedToItsUnit() {
        val marker = UnitMarkerView(ApplicationProvider.getApplicationContext(), "kg")

        marker.refreshContent(Entry(0f, 72.456f), null)
        assertEquals("72.46kg", marker.findViewById<TextView>(R.id.tv_marker_content)!!.text.toString())

        // A whole value shows no decimal part: 80f gives "80kg", not "80.00kg".
        marker.refreshContent(Entry(1f, 80f), null)
        assertEquals("80kg", marker.findViewById<TextView>(R.id.tv_marker_content)!!.text.toString())
    }
}
