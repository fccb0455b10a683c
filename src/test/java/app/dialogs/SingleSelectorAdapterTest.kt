package app.dialogs

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.After
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SingleSelectorAdapterTest {
    @After fun tearDown() = stopKoin()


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
        adapter.onBindViewHolder(holder, 1)
        assertEquals(View.GONE, holder.binding.separatorView.visibility)

        holder.binding.rootLayout.performClick()
        assertTrue(holder.binding.radioButton.isChecked)
        assertTrue(picked.isEmpty())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertEquals(listOf(1), picked)
    }
}
