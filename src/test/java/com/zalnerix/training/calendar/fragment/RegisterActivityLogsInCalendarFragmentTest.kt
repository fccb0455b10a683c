/*
 * A Robolectric test opens RegisterLogsInCalendarActivity for a fixed day, marks the centre's
 * classes in the picker and confirms, then checks that the nav host moved to the class list. It
 * waits until the list's recycler holds an AddOrReplaceAdapter, lays the recycler out by hand so
 * view holders exist, and reads the row at position 1. Tapping that row must move the nav host to
 * the log-details destination.
 */
package com.zalnerix.training.calendar.fragment

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.training.calendar.activity.RegisterLogsInCalendarActivity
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
import testing.signInMember
import training.adapter.AddOrReplaceAdapter

/**
 * The centre's classes picked to log on a day list them (callbacks2's case 28 builds the list);
 * a class tapped opens its log details.
 */
@RunWith(RobolectricTestRunner::class)
class RegisterActivityLogsInCalendarFragmentTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val backend = BackendStandIn()

    @Before
    fun setUp() {
        backend.start().let { signInMember(it) }
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    @Test
    fun theClassesPickedAreListedAndOneTappedOpensItsLogDetails() {
        // Activity 31 "Yoga" is the only class seeded, and the test expects it at adapter position
        // 1.
        backend.training.addActivity(31, "Yoga")
        val intent = Intent(context, RegisterLogsInCalendarActivity::class.java).putExtra("timeInMillis", 1_780_000_000_000L)
        val activity = Robolectric.buildActivity(RegisterLogsInCalendarActivity::class.java, intent).setup().get()
        // Runs the posted work so the nav host has reached its start destination, the picker,
        // before it is read.
        ShadowLooper.idleMainLooper()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentNavHost) as NavHostFragment
        val picker = host.childFragmentManager.primaryNavigationFragment as TypeRegisterSportActivityFragment
        // Marks the classes option and then confirms it, which leads to the class list.
        picker.requireView().findViewById<View>(R.id.sport_center_classes)!!.performClick()
        picker.requireView().findViewById<View>(R.id.btn_positive)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.registerActivityLogsInCalendarFragment, host.navController.currentDestination?.id)

        val list = (host.childFragmentManager.primaryNavigationFragment as RegisterActivityLogsInCalendarFragment).binding.recycler
        waitFor { list.adapter is AddOrReplaceAdapter }
        // Without a measure and layout pass the RecyclerView binds no holders, and
        // findViewHolderForAdapterPosition would return null.
        layOut(list)
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertTrue(all(row).filterIsInstance<TextView>().any { it.text == "Yoga" })

        row.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.registerActivityLogsInCalendarDetailsFragment, host.navController.currentDestination?.id)
    }

    private fun all(view: View): List<View> = listOf(view) + when (view) {
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { all(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Idles the main looper before each check, for at most 200 rounds of about 25 ms, then fails
     * with "timed out".
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            if (condition()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    /**
     * Fixed exact sizes of 1080 by 4000 pixels, tall enough that the rows under test are bound
     * during layout.
     */
    private fun layOut(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 4000)
    }
}
