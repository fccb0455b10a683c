/*
 * Robolectric test for the strength screen, launched through HealthTestActivity with the
 * ONE_RM_TEST tab type. The backend gets one Chest test and two Legs tests for MEMBER. The test
 * checks that the list shows the Chest test and then selects the second tab in the header row to
 * switch to Legs. Rows exist only after the RecyclerView is measured and laid out by hand, so
 * rowTexts does that before it walks each row's TextViews. waitFor polls the main looper because
 * the view model loads off the main thread.
 */
package com.zalnerix.healthtest.ui.fragments.strength

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.tabs.TabLayout
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.healthtest.strengthtest.StrengthTestDataItem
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

/** The profile's strength test opens its screen; the list shows a muscle group's tests, its tabs the others'. */
@RunWith(RobolectricTestRunner::class)
class StrengthTestFragmentTest {

    /**
     * New for each test, so each test sees only the three tests it adds.
     */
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
        // Stopped so the next test's application can start Koin again.
        stopKoin()
    }

    /**
     * Checks the condition before each 20 ms sleep and idle, for up to 10 seconds; on timeout it
     * returns quietly, and the assertions after it catch the failure.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
    }

    /**
     * Depth-first, in child order: every TextView's text; other leaf views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The first TabLayout in the tree, searched depth-first, or null if there is none.
     */
    private fun tabsIn(view: View): TabLayout? = when (view) {
        is TabLayout -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { tabsIn(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Lays the list out 1080 wide and 6000 tall, then collects text from every row except position
     * 0, the header; `!!` throws if a row has no view holder after layout.
     */
    private fun RecyclerView.rowTexts(): List<String> {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        layout(0, 0, 1080, 6000)
        return (1 until adapter!!.itemCount).flatMap { texts(findViewHolderForAdapterPosition(it)!!.itemView) }
    }

    @Test
    fun theListShowsAGroupsTestsAndItsTabsOpenTheOthers() {
        backend.healthTests.addTest(MEMBER, "strength", StrengthTestDataItem("Chest", "2026-03-02T10:00:00", 8f, 60f))
        backend.healthTests.addTest(MEMBER, "strength", StrengthTestDataItem("Legs", "2026-03-02T10:00:00", 10f, 95f))
        // Two Legs tests and one Chest test, so the Chest list has one row and the Legs list has
        // two.
        backend.healthTests.addTest(MEMBER, "strength", StrengthTestDataItem("Legs", "2026-03-09T10:00:00", 10f, 100f))

        // the intent ProfileNavHost builds for the strength test
        val intent = Intent(context, HealthTestActivity::class.java).putExtras(Bundle().apply {
            putParcelable("healthTestArguments", HealthTestArguments(null, null, ProfileTabCustomizationType.ONE_RM_TEST))
        })
        val activity = Robolectric.buildActivity(HealthTestActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentNavHost) as NavHostFragment
        assertEquals(R.id.strength_fragment, host.navController.currentDestination?.id)
        val fragment = host.childFragmentManager.primaryNavigationFragment as StrengthTestFragment
        // The binding is read directly rather than through reflection.
        val list = fragment.binding.rvStrengthInfo
        // The adapter is set only after the load completes, so a non-null adapter means the data
        // is ready.
        waitFor { list.adapter != null }

        // Header plus one row: the first group shown is Chest.
        assertEquals(2, list.adapter!!.itemCount)
        // A substring match, so both 60 and 60.0 pass; the message prints every row's text if it
        // fails.
        assertTrue(list.rowTexts().toString(), list.rowTexts().any { "60" in it })

        // Laid out again so position 0 has a view holder to search for the tabs.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        list.layout(0, 0, 1080, 6000)
        val tabs = tabsIn(list.findViewHolderForAdapterPosition(0)!!.itemView)!!
        // Tab 1 selects Legs, the second group.
        tabs.getTabAt(1)!!.select()
        // Header plus the two Legs rows gives 3.
        waitFor { list.adapter!!.itemCount == 3 }

        assertEquals(3, list.adapter!!.itemCount)
        // 100 appears only in the later Legs test.
        assertTrue(list.rowTexts().toString(), list.rowTexts().any { "100" in it })
    }
}
