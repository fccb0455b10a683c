package com.zalnerix.healthtest.ui.fragments.VO2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.databinding.Vo2RecyclerLoadingBinding
import app.healthtest.adapters.MeasurementItemViewHolder
import app.healthtest.adapters.Vo2TestAdapter
import app.prefs.LoginPreferences
import app.ui.support.DateUtils
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.healthtest.vo2test.V02TestItem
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
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendStandIn
import testing.MEMBER
import testing.signInMember

/** The profile's VO2 max test opens its screen in HealthTestActivity: the chart header and one row per test. */
@RunWith(RobolectricTestRunner::class)
class VO2TestFragmentTest {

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

    /** Opens the VO2 test the way ProfileNavHost does. */
    private fun open(): VO2TestFragment {
        val intent = Intent(context, HealthTestActivity::class.java).putExtras(Bundle().apply {
            putParcelable("healthTestArguments", HealthTestArguments(null, null, ProfileTabCustomizationType.VO2_MAX_TEST))
        })
        val controller = Robolectric.buildActivity(HealthTestActivity::class.java, intent).setup()
        ShadowLooper.idleMainLooper()
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.fragmentNavHost) as NavHostFragment
        // Checks the destination before the cast below, so a wrong route fails here instead of
        // with a ClassCastException.
        assertEquals(R.id.vO2_fragment, host.navController.currentDestination?.id)
        // The primary navigation fragment of the host's child manager is the fragment of the
        // current destination.
        return host.childFragmentManager.primaryNavigationFragment as VO2TestFragment
    }

    /**
     * The binding is a private field read by reflection, so renaming that field breaks this
     * helper.
     */
    private fun VO2TestFragment.binding(): Vo2RecyclerLoadingBinding =
        VO2TestFragment::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(this) as Vo2RecyclerLoadingBinding

    /** Waits until the loading frame is hidden (a result or a failure is in), then lays the list out. */
    private fun VO2TestFragment.awaitList(): RecyclerView {
        val binding = binding()
        // Up to 200 rounds of 20 ms, roughly 4 seconds plus looper time, before giving up.
        repeat(200) {
            ShadowLooper.idleMainLooper()
            if (binding.frameLayout.visibility == View.GONE) return binding.recyclerView.apply {
                // An exact 1080 by 4000 pass lays out every row. findViewHolderForAdapterPosition
                // only returns holders that have been laid out.
                measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
                layout(0, 0, 1080, 4000)
            }
            Thread.sleep(20)
        }
        throw AssertionError("the VO2 result did not come in")
    }

    /**
     * Starts at 1 to skip the header. Each row reads firstText (the date), then thirdView (the
     * value), then secondView (the unit), for example "<date> 38.5 ml/kg/min".
     */
    private fun RecyclerView.rows(): List<String> = (1 until adapter!!.itemCount).map {
        val row = (findViewHolderForAdapterPosition(it) as MeasurementItemViewHolder).binding
        "${row.firstText.text} ${(row.thirdView as TextView).text} ${(row.secondView as TextView).text}"
    }

    @Test
    fun theMembersVo2TestsShowWithTheirChart() {
        // Two tests, 38.5 and then 41.25. The chart and rows below keep this order.
        backend.healthTests.addTest(MEMBER, "vo2", V02TestItem("2024-01-10", 38.5))
        backend.healthTests.addTest(MEMBER, "vo2", V02TestItem("2024-03-01", 41.25))

        val list = open().awaitList()

        val header = list.findViewHolderForAdapterPosition(0) as Vo2TestAdapter.Vo2HeaderViewHolder
        assertEquals(View.VISIBLE, header.chartView.visibility)
        assertEquals(View.GONE, header.noDataView.visibility)
        assertEquals(listOf(38.5f, 41.25f), header.chartView.lineDataGraph.dataSets.single().entries.map { it.y })
        // Dates are formatted with the app's DateUtils.format, so the expected text follows the
        // device's date format.
        assertEquals(listOf("${DateUtils.format(context, "2024-01-10")} 38.5 ml/kg/min",
            "${DateUtils.format(context, "2024-03-01")} 41.25 ml/kg/min"), list.rows())
    }

    @Test
    fun noTestsShowTheHeaderAloneWithNoData() {
        val list = open().awaitList()

        // An item count of 1 means the header alone.
        assertEquals(1, list.adapter!!.itemCount)
        val header = list.findViewHolderForAdapterPosition(0) as Vo2TestAdapter.Vo2HeaderViewHolder
        assertEquals(View.VISIBLE, header.noDataView.visibility)
        assertEquals(View.GONE, header.chartView.visibility)
    }

    @Test
    fun anExpiredSessionShowsTheErrorAndNoList() {
        backend.healthTests.addTest(MEMBER, "vo2", V02TestItem("2024-01-10", 38.5))
        // Replaces the signed-in token before open. The load then fails, so a generic error toast
        // is expected instead of a list.
        LoginPreferences(context).saveAccessToken("expired-token")

        val list = open().awaitList()

        // No adapter is ever set on failure. awaitList still returns because the loading frame is
        // hidden.
        assertNull(list.adapter)
        assertEquals(context.getString(R.string.txt_generic_error_message), ShadowToast.getTextOfLatestToast())
    }
}
