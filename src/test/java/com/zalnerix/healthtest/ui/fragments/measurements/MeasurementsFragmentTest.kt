/*
 * Checks the measurements screen inside HealthTestActivity. Its list starts with a header holding
 * one tab per measured group and a chart or no-data view, followed by the rows of the chosen
 * group. open builds the activity, checks the destination and waits until the list has an adapter.
 * Choosing a tab is expected to install a new adapter. Each later wait therefore compares, by
 * reference, against the adapter captured before the change. rows() reads each row after the
 * header as "date value unit".
 */
package com.zalnerix.healthtest.ui.fragments.measurements

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.healthtest.adapters.HeaderChartTabsViewHolder
import app.healthtest.adapters.MeasurementItemViewHolder
import app.ui.support.DateUtils
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.healthtest.measurements.MeasurementsDataItem
import com.zalnerix.common.entities.uimodel.customapp.ProfileTabCustomizationType
import com.zalnerix.common.entities.uimodel.healthtest.HealthTestArguments
import com.zalnerix.healthtest.ui.activities.HealthTestActivity
import org.junit.After
import org.junit.Assert.assertEquals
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

/** The profile's measurements open their screen in HealthTestActivity: a tab per measured muscle group, its rows. */
@RunWith(RobolectricTestRunner::class)
class MeasurementsFragmentTest {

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

    /** Opens the measurements the way ProfileNavHost does; answers the screen once its list is set. */
    private fun open(): MeasurementsFragment {
        val intent = Intent(context, HealthTestActivity::class.java).putExtras(Bundle().apply {
            putParcelable("healthTestArguments", HealthTestArguments(null, null, ProfileTabCustomizationType.MEASUREMENTS))
        })
        val controller = Robolectric.buildActivity(HealthTestActivity::class.java, intent).setup()
        ShadowLooper.idleMainLooper()
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.fragmentNavHost) as NavHostFragment
        assertEquals(R.id.measurements_fragment, host.navController.currentDestination?.id)
        val fragment = host.childFragmentManager.primaryNavigationFragment as MeasurementsFragment
        // Waiting here means callers get a fragment whose list is already set. Their own awaitList
        // call then returns at once and only lays the list out.
        awaitList(fragment) { it != null }
        return fragment
    }

    /** Waits until the list's adapter satisfies [ready], then lays the list out. */
    private fun awaitList(fragment: MeasurementsFragment, ready: (RecyclerView.Adapter<*>?) -> Boolean): RecyclerView {
        val list = fragment.binding.recyclerView
        repeat(200) {
            ShadowLooper.idleMainLooper()
            // Returns only after an exact 1080 by 4000 layout, so view holders exist for every
            // position read afterwards.
            if (ready(list.adapter)) return list.apply {
                measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
                layout(0, 0, 1080, 4000)
            }
            Thread.sleep(20)
        }
        // About 4 seconds in all, 200 rounds of 20 ms, before failing.
        throw AssertionError("the measurements list was not set")
    }

    /** A date as the rows show it (the device's short date). */
    private fun day(date: String) = DateUtils.format(context, date)

    /**
     * Skips the header at position 0. A row is firstText (the date) then thirdView (the value and
     * unit). 82.0 reads "82 cm" and 30.25 reads "30.25 cm".
     */
    private fun RecyclerView.rows(): List<String> = (1 until adapter!!.itemCount).map {
        val row = (findViewHolderForAdapterPosition(it) as MeasurementItemViewHolder).binding
        "${row.firstText.text} ${(row.thirdView as TextView).text}"
    }

    @Test
    fun measurementsShowATabPerMuscleGroupAndTheChosenGroupsRows() {
        // Group 7 gets two measurements added newest first, and group 3 gets one.
        backend.healthTests.addMeasurement(MEMBER, 7, MeasurementsDataItem("2024-03-01", 82.0))
        backend.healthTests.addMeasurement(MEMBER, 7, MeasurementsDataItem("2024-01-01", 85.5))
        backend.healthTests.addMeasurement(MEMBER, 3, MeasurementsDataItem("2024-02-01", 30.25))

        val fragment = open()
        var list = awaitList(fragment) { it != null }
        assertEquals(View.GONE, fragment.binding.frameLoading.visibility)
        val header = (list.findViewHolderForAdapterPosition(0) as HeaderChartTabsViewHolder).binding
        // The first tab is the one whose rows are group 7's, as the rows check below shows.
        assertEquals(listOf("Waist", "Left biceps"), (0 until header.tabLayout.tabCount).map { header.tabLayout.getTabAt(it)!!.text.toString() })
        assertEquals(View.VISIBLE, header.chartView.visibility)
        // Rows run newest first: 82 cm, then 85.5 cm.
        assertEquals(listOf("${day("2024-03-01")} 82 cm", "${day("2024-01-01")} 85.5 cm"), list.rows())

        // Choosing the second tab shows that group's measurements.
        val first = fragment.adapter
        // Selecting the second tab loads group 3.
        header.tabLayout.getTabAt(1)!!.select()
        // The wait uses reference inequality, because the list already has an adapter and only a
        // new one means the reload is done.
        list = awaitList(fragment) { it !== first }
        assertEquals(listOf("${day("2024-02-01")} 30.25 cm"), list.rows())
    }

    @Test
    fun afterChoosingAGroupItsTabStaysChosenAndTheFirstGroupCanBeChosenAgain() {
        backend.healthTests.addMeasurement(MEMBER, 7, MeasurementsDataItem("2024-03-01", 82.0))
        backend.healthTests.addMeasurement(MEMBER, 3, MeasurementsDataItem("2024-02-01", 30.25))
        val fragment = open()
        var list = awaitList(fragment) { it != null }
        val first = fragment.adapter
        (list.findViewHolderForAdapterPosition(0) as HeaderChartTabsViewHolder).binding.tabLayout.getTabAt(1)!!.select()
        list = awaitList(fragment) { it !== first }

        val header = (list.findViewHolderForAdapterPosition(0) as HeaderChartTabsViewHolder).binding
        // The header is rebound after the reload and must still show the second tab as chosen.
        assertEquals(1, header.tabLayout.selectedTabPosition)
        val second = fragment.adapter
        // Going back to the first tab must also install a fresh adapter, holding group 7's row.
        header.tabLayout.getTabAt(0)!!.select()
        list = awaitList(fragment) { it !== second }
        assertEquals(listOf("${day("2024-03-01")} 82 cm"), list.rows())
    }

    @Test
    fun noMeasurementsShowTheHeaderAloneWithNoData() {
        // open has already waited. This call lays the list out so its header can be read.
        val list = awaitList(open()) { it != null }

        // An item count of 1 means the header alone.
        assertEquals(1, list.adapter!!.itemCount)
        val header = (list.findViewHolderForAdapterPosition(0) as HeaderChartTabsViewHolder).binding
        // With no groups measured, the header has no tabs and shows the no-data view instead of
        // the chart.
        assertEquals(0, header.tabLayout.tabCount)
        assertEquals(View.VISIBLE, header.noDataView.visibility)
        assertEquals(View.GONE, header.chartView.visibility)
    }
}
