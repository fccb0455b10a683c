/*
 * Robolectric tests for the microfit screen. Each test adds a report for MEMBER to the backend,
 * launches HealthTestActivity with the MICROFIT_BATTERY tab type, and reads the fragment's private
 * binding and view model by reflection. setUp gives each test a fresh backend and a signed-in
 * member; tearDown stops both the backend and Koin. The report request finishes off the main
 * thread, so awaitResult alternates idling the main looper with short sleeps until the view
 * model's LiveData has been set.
 */
package com.zalnerix.healthtest.ui.fragments.microfit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.databinding.MicrofitBindingBase
import app.healthtest.DownloadTestViewModel
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.healthtest.DownloadTestDataItem
import com.zalnerix.common.entities.uimodel.customapp.ProfileTabCustomizationType
import com.zalnerix.common.entities.uimodel.healthtest.HealthTestArguments
import com.zalnerix.healthtest.ui.activities.HealthTestActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import app.prefs.LoginPreferences

/** The profile's microfit battery opens its screen in HealthTestActivity, which reads the member's reports. */
@RunWith(RobolectricTestRunner::class)
class MicrofitFragmentTest {

    /**
     * Created in setUp and stopped in tearDown, so reports added in one test never reach another.
     */
    private lateinit var backend: BackendStandIn
    /**
     * A getter, so each use fetches the application context of the test currently running.
     */
    private val context: Context get() = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        backend = BackendStandIn().start()
        signInMember(backend)
    }

    @After
    fun tearDown() {
        backend.stop()
        // Koin refuses a second start while one is running, so stopping it here lets the next
        // test's application start its own graph.
        stopKoin()
    }

    /** Opens the test the way ProfileNavHost does; answers its screen. */
    private fun open(): MicrofitFragment {
        val intent = Intent(context, HealthTestActivity::class.java).putExtras(Bundle().apply {
            // Only the tab type is filled in; the assertion in open checks that it leads to
            // microfit_fragment.
            putParcelable("healthTestArguments", HealthTestArguments(null, null, ProfileTabCustomizationType.MICROFIT_BATTERY))
        })
        // setup() takes the activity through create, start, resume and visible, so the nav host
        // and its first destination exist.
        val controller = Robolectric.buildActivity(HealthTestActivity::class.java, intent).setup()
        // Runs main-looper tasks posted during setup before the nav host is inspected.
        ShadowLooper.idleMainLooper()
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.fragmentNavHost) as NavHostFragment
        assertEquals(R.id.microfit_fragment, host.navController.currentDestination?.id)
        // The primary navigation fragment of the host's child manager is the fragment shown for
        // the current destination.
        return host.childFragmentManager.primaryNavigationFragment as MicrofitFragment
    }

    /**
     * Reads a field declared on the fragment's own class; an unknown name throws
     * NoSuchFieldException rather than returning null.
     */
    private fun MicrofitFragment.field(name: String): Any? =
        javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)

    /**
     * A Kotlin `by` property is stored in a field named after it plus $delegate; reading value on
     * that Lazy gives the fragment's view model, creating it if needed.
     */
    private fun MicrofitFragment.model(): DownloadTestViewModel = (field("viewModel\$delegate") as Lazy<*>).value as DownloadTestViewModel

    /**
     * Up to 200 rounds with 20 ms sleeps, about 4 seconds: true as soon as the LiveData has been
     * set (even to null), false if it never is.
     */
    private fun MicrofitFragment.awaitResult(): Boolean {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            if (model().downloadTestResult.isInitialized) return true
            Thread.sleep(20)
        }
        return false
    }

    @Test
    fun theScreenReadsTheMembersReports() {
        // One microfit report; the checks below match its file name, r.pdf.
        backend.healthTests.addTest(MEMBER, "microfit", DownloadTestDataItem("2026-03-02", "Report", "https://files.example/r.pdf", "r.pdf"))

        val fragment = open()
        fragment.awaitResult()

        // `value!!` throws if no list was posted, so this also fails when loading never finished.
        assertEquals(listOf("r.pdf"), fragment.model().downloadTestResult.value!!.map { it.file })
        // With the reports in, the code binds the first block (index 1).
        assertEquals(1, (fragment.field("binding") as MicrofitBindingBase).index)
    }

    @Test
    fun theMembersReportsAreListed() {
        backend.healthTests.addTest(MEMBER, "microfit", DownloadTestDataItem("2026-03-02", "Report", "https://files.example/r.pdf", "r.pdf"))

        val fragment = open()
        fragment.awaitResult()

        // the header and the report's row
        assertEquals(2, (fragment.field("binding") as MicrofitBindingBase).recyclerView.adapter!!.itemCount)
    }

    @Test
    fun anExpiredSessionLeavesTheScreenLoading() {
        backend.healthTests.addTest(MEMBER, "microfit", DownloadTestDataItem("2026-03-02", "Report", "https://files.example/r.pdf", "r.pdf"))
        // Replaces the token signInMember stored, so the report request goes out with this token
        // instead.
        LoginPreferences(context).saveAccessToken("expired-token")

        val fragment = open()
        // The index is read before waiting, so the check below shows that the binding stays on the
        // block it showed at launch.
        val colour = (fragment.field("binding") as MicrofitBindingBase).index
        fragment.awaitResult()

        // No report list is posted under this token.
        assertNull(fragment.model().downloadTestResult.value)
        assertEquals(colour, (fragment.field("binding") as MicrofitBindingBase).index)
    }
}
