/*
 * Robolectric tests for the nutritional-analysis screen, opened through HealthTestActivity with
 * the NUTRITION_ANALYSIS tab type. Each test adds one report to the backend for MEMBER, opens the
 * screen, waits for the view model's downloadTestResult, and inspects the fragment's private
 * binding through reflection. The first test also lays out the report list by hand and clicks the
 * row's image, then reads the intent Robolectric recorded for the browser. The second test swaps
 * in another access token and checks that no result arrives and that the binding keeps its block.
 */
package com.zalnerix.healthtest.ui.fragments.nutritionalanalysis

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.databinding.NutritionalAnalysisBindingBase
import app.healthtest.NutritionalAnalysisViewModel
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.healthtest.DownloadTestDataItem
import com.zalnerix.common.entities.uimodel.customapp.ProfileTabCustomizationType
import com.zalnerix.common.entities.uimodel.healthtest.HealthTestArguments
import com.zalnerix.healthtest.ui.activities.HealthTestActivity
import android.net.Uri
import android.view.View
import org.junit.After
import org.robolectric.Shadows.shadowOf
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

/** The profile's nutritional analysis opens its screen in HealthTestActivity, which reads the member's reports. */
@RunWith(RobolectricTestRunner::class)
class NutritionalAnalysisFragmentTest {

    /**
     * Started per test in setUp and stopped in tearDown, so each test sees only the reports it
     * adds.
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
        // Koin allows only one running instance, so it is stopped here before the next test's
        // application starts another.
        stopKoin()
    }

    /** Opens the test the way ProfileNavHost does; answers its screen. */
    private fun open(): NutritionalAnalysisFragment {
        val intent = Intent(context, HealthTestActivity::class.java).putExtras(Bundle().apply {
            // The customization type alone picks the destination; open asserts it is
            // nutritional_analysis_fragment.
            putParcelable("healthTestArguments", HealthTestArguments(null, null, ProfileTabCustomizationType.NUTRITION_ANALYSIS))
        })
        // setup() runs the activity to resumed and visible, so the nav host has attached its start
        // destination.
        val controller = Robolectric.buildActivity(HealthTestActivity::class.java, intent).setup()
        ShadowLooper.idleMainLooper()
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.fragmentNavHost) as NavHostFragment
        assertEquals(R.id.nutritional_analysis_fragment, host.navController.currentDestination?.id)
        return host.childFragmentManager.primaryNavigationFragment as NutritionalAnalysisFragment
    }

    private fun NutritionalAnalysisFragment.field(name: String): Any? =
        javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)

    /**
     * The fragment's view model sits in the Kotlin delegate field viewModel$delegate; reading
     * value on that Lazy returns it.
     */
    private fun NutritionalAnalysisFragment.model(): NutritionalAnalysisViewModel = (field("viewModel\$delegate") as Lazy<*>).value as NutritionalAnalysisViewModel

    /**
     * Polls up to 200 times, 20 ms apart: true once downloadTestResult has any value, including
     * null, otherwise false after about 4 seconds.
     */
    private fun NutritionalAnalysisFragment.awaitResult(): Boolean {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            if (model().downloadTestResult.isInitialized) return true
            Thread.sleep(20)
        }
        return false
    }

    /**
     * Depth-first search in child order that returns the first ImageView in the tree, or null if
     * there is none.
     */
    private fun imageIn(view: View): View? = when (view) {
        is android.widget.ImageView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { imageIn(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun theScreenReadsTheMembersReports() {
        // The row's click is expected to open this url, and the list check expects this file name.
        backend.healthTests.addTest(MEMBER, "nutritional-analysis", DownloadTestDataItem("2026-03-02", "Report", "https://files.example/r.pdf", "r.pdf"))

        val fragment = open()
        fragment.awaitResult()

        assertEquals(listOf("r.pdf"), fragment.model().downloadTestResult.value!!.map { it.file })
        // With the reports in, the code binds the first block (index 1).
        assertEquals(1, (fragment.field("binding") as NutritionalAnalysisBindingBase).index)

        // the report's row downloads it (opens its file in a browser tab)
        val list = (fragment.field("binding") as NutritionalAnalysisBindingBase).recyclerView
        // Two adapter items: the header at position 0 and this report's row at position 1.
        assertEquals(2, list.adapter!!.itemCount)
        // A RecyclerView in a test window lays out no rows until measured: exactly 1080 wide,
        // unspecified height, then a 4000-pixel frame so both rows get view holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        list.layout(0, 0, 1080, 4000)
        // Clicks the first ImageView found in row 1.
        imageIn(list.findViewHolderForAdapterPosition(1)!!.itemView)!!.performClick()
        // Robolectric records started intents instead of launching them; nextStartedActivity takes
        // the oldest one still recorded.
        val opened = shadowOf(fragment.requireActivity()).nextStartedActivity
        assertEquals(Uri.parse("https://files.example/r.pdf"), opened.data)
    }

    @Test
    fun anExpiredSessionLeavesTheScreenLoading() {
        backend.healthTests.addTest(MEMBER, "nutritional-analysis", DownloadTestDataItem("2026-03-02", "Report", "https://files.example/r.pdf", "r.pdf"))
        // Overrides the token signInMember saved, so the screen's request is made with this one.
        LoginPreferences(context).saveAccessToken("expired-token")

        val fragment = open()
        // Read before waiting, so the last assertion shows the block never changed while the
        // request ran.
        val colour = (fragment.field("binding") as NutritionalAnalysisBindingBase).index
        fragment.awaitResult()

        assertNull(fragment.model().downloadTestResult.value)
        assertEquals(colour, (fragment.field("binding") as NutritionalAnalysisBindingBase).index)
    }
}
