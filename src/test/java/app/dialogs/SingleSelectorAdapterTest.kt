/*
 * Builds a SingleSelectorAdapter row for the last of two items, lays it out in an activity and
 * taps it with real touch events. It checks that the radio button is checked at once, but the
 * listener hears of the position only after the main looper advances by up to 400 ms.
 */
package app.dialogs

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.proyecto.elcomplex.tgcustom.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.After
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SingleSelectorAdapterTest {
    @After fun tearDown() = stopKoin()


    /** Review (rv6f): a tap on a row (its clicker, single_selector_clicker, covers it) reports the row; the last row has no divider. */
    @Test
    fun tappedRowIsCheckedAndReportedAfterTheDelay() {
        val picked = mutableListOf<Int>()
        val listener = object : SingleSelectorDialogFragment.OnItemSelectedListener {
            override fun onItemSelected(position: Int) {
                picked += position
            }
        }
        val adapter = SingleSelectorAdapter(arrayListOf("Kg", "Lb"), listener, 0xFF00897B.toInt())
        val holder = adapter.onCreateViewHolder(FrameLayout(ApplicationProvider.getApplicationContext()), 0) as SelectorItemViewHolder
        // Position 1 is the last of the two items, so its separator is hidden.
        adapter.onBindViewHolder(holder, 1)
        val row = holder.itemView
        assertEquals(View.GONE, row.findViewById<View>(R.id.ly_separator)!!.visibility)

        // The row must be attached and laid out at 1080 by 200 for touch events to be hit-tested
        // to the child that covers it.
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(row, ViewGroup.LayoutParams(1080, 200))
        shadowOf(Looper.getMainLooper()).idle()
        val time = SystemClock.uptimeMillis()
        // Down and up at the row's centre, 540 by 100, 50 ms apart, make a tap that hit-testing
        // delivers to whichever child covers that point.
        row.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 540f, 100f, 0))
        row.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 540f, 100f, 0))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(holder.binding.radioButton.isChecked)
        // The row is checked immediately but not yet reported, because the report is posted with a
        // delay.
        assertTrue(picked.isEmpty())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertEquals(listOf(1), picked)
    }
}
