package com.zalnerix.healthtest.ui.fragments.flexibility

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.healthtest.TestLegend
import com.zalnerix.common.entities.api.healthtest.flexibility.FlexibilityTestItem
import com.zalnerix.common.entities.uimodel.customapp.ProfileTabCustomizationType
import com.zalnerix.common.entities.uimodel.healthtest.HealthTestArguments
import com.zalnerix.healthtest.ui.activities.HealthTestActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendStandIn
import testing.MEMBER
import testing.signInMember

/** The profile's flexibility test opens its screen in HealthTestActivity; a test's row opens its bands. */
@RunWith(RobolectricTestRunner::class)
class FlexibilityTestFragmentTest {

    private lateinit var backend: BackendStandIn
    private val context: Context get() = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        backend = BackendStandIn().start()
        signInMember(backend)
    }

    @After
    fun tearDown() {
        backend.stop()
        stopKoin()
    }

    /**
     * Returns at once if the condition already holds. Otherwise it polls every 20 ms for up to 10
     * seconds and then returns quietly, leaving the failure to the next assertion.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
    }

    /**
     * Depth-first collection of TextView texts. Any other leaf view contributes nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aTestsRowShowsItsReachAndOpensItsBands() {
        // Band names are upper case here, but the check after the click expects "Average". The row
        // therefore shows "AVERAGE" re-cased.
        backend.healthTests.setLegend("flexibility", TestLegend(listOf("Men"),
            linkedMapOf("EXCELLENT" to "> 17 cm", "AVERAGE" to "6 - 17 cm", "POOR" to "< 6 cm")))
        // A reach of 12.5 cm, which falls inside the 6 to 17 cm band.
        backend.healthTests.addTest(MEMBER, "flexibility", FlexibilityTestItem("2026-03-02T10:00:00", 12.5))

        // the intent ProfileNavHost builds for the flexibility test
        val intent = Intent(context, HealthTestActivity::class.java).putExtras(Bundle().apply {
            putParcelable("healthTestArguments", HealthTestArguments(null, null, ProfileTabCustomizationType.FLEXIBILITY_TEST))
        })
        val activity = Robolectric.buildActivity(HealthTestActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentNavHost) as NavHostFragment
        val fragment = host.childFragmentManager.primaryNavigationFragment as FlexibilityTestFragment
        val list = fragment.binding.rvFlexibilityTest
        waitFor { list.adapter != null }

        // One test gives two items, and the test's row is at position 1.
        assertEquals(2, list.adapter!!.itemCount)
        // A height spec of 0 is UNSPECIFIED, so rows are measured at their natural height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        list.layout(0, 0, 1080, 4000)
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertTrue(texts(row).toString(), texts(row).contains("12.5 cm"))
        // The bands table sits inside the row and starts hidden.
        val bands = row.findViewById<View>(R.id.layout_content_table)!!
        assertEquals(View.GONE, bands.visibility)

        // Clicking the row shows the table in place, so the same view reference is read again.
        row.performClick()
        assertEquals(View.VISIBLE, bands.visibility)
        assertTrue(texts(bands).toString(), texts(bands).containsAll(listOf("Average", "6 - 17 cm")))
    }
}
