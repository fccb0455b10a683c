/*
 * Robolectric tests open RegisterLogsInCalendarActivity with a day timestamp and check that its
 * nav host starts on the "what to log" picker. openPicker returns both the activity and the picker
 * fragment. One test checks the two option labels and that marking one option clears the other.
 * The other test confirms with nothing marked and expects the activity to be finishing.
 */
package com.zalnerix.training.calendar.fragment

import android.content.Context
import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.training.calendar.activity.RegisterLogsInCalendarActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/**
 * Logging in the calendar starts on RegisterLogsInCalendarActivity (as the profile's calendar
 * opens it, with the day), which goes on to the "what to log" picker: the centre's classes or a sport,
 * one marked at a time; confirming with nothing picked closes the screen.
 */
@RunWith(RobolectricTestRunner::class)
class TypeRegisterSportActivityFragmentTest {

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

    /**
     * Idles the main looper after setup, then asserts that the start destination is the picker
     * before handing back the activity and fragment.
     */
    private fun openPicker(): Pair<RegisterLogsInCalendarActivity, TypeRegisterSportActivityFragment> {
        val intent = Intent(context, RegisterLogsInCalendarActivity::class.java)
            .putExtra("timeInMillis", 1_780_000_000_000L)
        val activity = Robolectric.buildActivity(RegisterLogsInCalendarActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentNavHost) as NavHostFragment
        assertEquals(R.id.typeRegisterSportActivityFragment, host.navController.currentDestination?.id)
        return activity to host.childFragmentManager.primaryNavigationFragment as TypeRegisterSportActivityFragment
    }

    @Test
    fun theTwoKindsAreOfferedAndOneIsMarkedAtATime() {
        val (_, fragment) = openPicker()
        val root = fragment.requireView()
        val classes = root.findViewById<android.view.View>(R.id.sport_center_classes)!!
        val sport = root.findViewById<android.view.View>(R.id.sport_activity)!!
        // Each option row holds its own RadioButton with the id check_button, read within that
        // row.
        fun marked(row: android.view.View) = row.findViewById<android.widget.RadioButton>(R.id.check_button)!!.isChecked
        fun text(row: android.view.View) = row.findViewById<android.widget.TextView>(R.id.txt_option)!!.text.toString()

        assertEquals("Sport centre classes", text(classes))
        assertEquals("Sport", text(sport))
        // Neither option is marked when the picker opens.
        assertFalse(marked(classes) || marked(sport))

        sport.performClick()
        assertTrue(marked(sport))
        assertFalse(marked(classes))

        // Clicking the other row moves the mark, so at most one option is marked at a time.
        classes.performClick()
        assertTrue(marked(classes))
        assertFalse(marked(sport))
    }

    @Test
    fun confirmingWithNothingPickedClosesTheScreen() {
        val (activity, fragment) = openPicker()
        fragment.requireView().findViewById<android.view.View>(R.id.btn_positive)!!.performClick()
        // Checked right after the click without idling the looper, so the finish happens
        // synchronously within the click.
        assertTrue(activity.isFinishing)
    }
}
