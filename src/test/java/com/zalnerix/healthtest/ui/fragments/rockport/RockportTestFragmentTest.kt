/*
 * Robolectric test for the Rockport screen, launched through HealthTestActivity with the
 * ROCKPORT_TEST tab type. The backend gets an empty legend and two tests for MEMBER; open launches
 * the activity, checks the destination and returns both the controller and the fragment. The view
 * model is read first, then awaitFinish idles the looper until the fragment closes the activity
 * after its result is posted. The result is checked twice: the tests in the order the backend
 * returns them, and the chart's points in date order.
 */
package com.zalnerix.healthtest.ui.fragments.rockport

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.healthtest.RockportTestCompleteData
import app.healthtest.RockportTestViewModel
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.healthtest.TestLegend
import com.zalnerix.common.entities.api.healthtest.rockportTest.RockportTestItem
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendStandIn
import testing.MEMBER
import testing.signInMember

/** The profile's Rockport test opens its screen in HealthTestActivity, which reads the member's tests. */
@RunWith(RobolectricTestRunner::class)
class RockportTestFragmentTest {

    /**
     * Replaced in every setUp, so tests never share legends or results.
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
        // Only one Koin may run, so it is stopped for the next test's application.
        stopKoin()
    }

    /** Opens the Rockport test the way ProfileNavHost does; answers the activity and its test screen. */
    private fun open(): Pair<ActivityController<HealthTestActivity>, RockportTestFragment> {
        val intent = Intent(context, HealthTestActivity::class.java).putExtras(Bundle().apply {
            putParcelable("healthTestArguments", HealthTestArguments(null, null, ProfileTabCustomizationType.ROCKPORT_TEST))
        })
        // setup() runs the activity to resumed and visible, so the nav host shows its first
        // destination.
        val controller = Robolectric.buildActivity(HealthTestActivity::class.java, intent).setup()
        ShadowLooper.idleMainLooper()
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.fragmentNavHost) as NavHostFragment
        assertEquals(R.id.rockport_fragment, host.navController.currentDestination?.id)
        // The controller is returned as well, because the test reads isFinishing from its
        // activity.
        return controller to host.childFragmentManager.primaryNavigationFragment as RockportTestFragment
    }

    /** The screen's view model (the fragment's Koin `by viewModel()`). */
    private fun RockportTestFragment.model(): RockportTestViewModel =
        javaClass.getDeclaredField("viewModel\$delegate").apply { isAccessible = true }
            .get(this).let { (it as Lazy<*>).value as RockportTestViewModel }

    /**
     * Up to 200 rounds of idling and 20 ms sleeps, about 4 seconds; it returns silently either
     * way, so the assertion after it carries the check.
     */
    private fun awaitFinish(activity: HealthTestActivity) {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            if (activity.isFinishing) return
            Thread.sleep(20)
        }
    }

    @Test
    fun rockportScreenReadsTheMembersTestsWithTheirChart() {
        // An empty legend, with no entries in its list or map, so the result is built with no
        // legend data.
        backend.healthTests.setLegend("rockport", TestLegend(emptyList(), emptyMap()))
        // The later test, vo2max 41.5, is added first.
        backend.healthTests.addTest(MEMBER, "rockport", RockportTestItem("2026-03-02T10:00:00", 41.5))
        // The earlier test, 38.0, is added second, so the list and the chart show opposite orders.
        backend.healthTests.addTest(MEMBER, "rockport", RockportTestItem("2026-01-12T10:00:00", 38.0))

        val (controller, fragment) = open()
        // Read before the activity finishes, while the fragment is still attached.
        val model = fragment.model()
        awaitFinish(controller.get())

        // The code closes the screen once the result is in; the result holds the stand-in's tests.
        assertTrue(controller.get().isFinishing)
        // `value!!` fails with a null pointer if no result was ever posted.
        val result: RockportTestCompleteData = model.rockportResult.value!!
        // The list keeps the order the tests were added: 41.5, then 38.0.
        assertEquals(listOf(41.5, 38.0), result.rockportTestData.tests.map { it.vo2max })
        // Charted oldest first.
        assertEquals(listOf(38.0f, 41.5f), result.lineChartData.dataSets.single().entries.map { it.y })
    }
}
