package com.zalnerix.healthtest.ui.fragments.cooper

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.healthtest.TestLegend
import com.zalnerix.common.entities.api.healthtest.cooperTest.CooperTestItem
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

/** The profile's Cooper test opens its screen in HealthTestActivity; the member's tests show with their bands. */
@RunWith(RobolectricTestRunner::class)
class CooperTestFragmentTest {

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
     * Checks the condition before each wait, so it returns at once when it is already true. After
     * 10 seconds it gives up quietly, and the assertion that follows reports the failure.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
    }

    @Test
    fun theCooperTestsShowWithTheirDistanceAndBand() {
        // One group label, "Men 20-29", and three bands. linkedMapOf keeps their order.
        backend.healthTests.setLegend("cooper", TestLegend(listOf("Men 20-29"),
            linkedMapOf("Very good" to "> 2800 m", "Good" to "2400 - 2800 m", "Poor" to "< 2400 m")))
        // A 2650 m run, which falls in the "Good" band of 2400 to 2800 m.
        backend.healthTests.addTest(MEMBER, "cooper", CooperTestItem("2026-03-02T10:00:00", 2650.0))

        // the intent ProfileNavHost builds for the Cooper test
        val intent = Intent(context, HealthTestActivity::class.java).putExtras(Bundle().apply {
            putParcelable("healthTestArguments", HealthTestArguments(null, null, ProfileTabCustomizationType.COOPER_TEST))
        })
        val activity = Robolectric.buildActivity(HealthTestActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentNavHost) as NavHostFragment
        assertEquals(R.id.cooper_fragment, host.navController.currentDestination?.id)
        val fragment = host.childFragmentManager.primaryNavigationFragment as CooperTestFragment
        val list = fragment.binding.rvCooperTest
        waitFor { list.adapter != null }

        // One test gives two items, and the test's row is at position 1.
        assertEquals(2, list.adapter!!.itemCount)
        // A height spec of 0 is MeasureSpec.UNSPECIFIED, so rows take their natural height before
        // the 4000-pixel-high layout.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        list.layout(0, 0, 1080, 4000)
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        // Matches only the leading digits, so the unit and formatting after "2650" do not matter.
        assertTrue(texts(row).any { it.startsWith("2650") })
        // the row opens the test's bands
        row.performClick()
        // Read again after the click, because the same row view now holds the band texts.
        val bands = texts(row)
        assertTrue(bands.containsAll(listOf("Men 20-29", "Good", "2400 - 2800 m")))
    }

    /**
     * Walks the tree depth first, collecting text from every TextView, including subclasses. Views
     * that are neither a TextView nor a group add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
