/*
 * Checks under Robolectric that the scale entry in SettingsActivity's menu opens
 * weightSettingsFragment, and that the height input follows the member's unit. Each test replaces
 * the member's settings on a BackendStandIn through memberSettings. That helper then fetches the
 * settings and stores them in the Koin SettingsRepository, so the activity reads them when it
 * starts. The test then opens the screen with openScaleSettings. tearDown stops Koin and the
 * backend, then closes the activity controller and ignores any exception from the close.
 */
package com.zalnerix.settings.ui

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.repository.SettingsRepository
import app.result.Result
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.PersonalData
import com.zalnerix.common.entities.api.PersonalMeasurements
import com.zalnerix.common.entities.api.SettingsData
import com.zalnerix.common.entities.api.TermsData
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendStandIn
import testing.MEMBER
import testing.signInMember

/** The scale settings, opened from the settings menu of a member whose height is known. */
@RunWith(RobolectricTestRunner::class)
class BasculeConfigFragmentTest {

    private lateinit var backend: BackendStandIn
    /**
     * Kept so tearDown can close the activity; it stays null if a test fails before opening one.
     */
    private var controller: ActivityController<SettingsActivity>? = null

    @Before
    fun setUp() {
        backend = BackendStandIn().start()
        signInMember(backend)
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
        runCatching { controller?.close() }
    }

    /** The member's settings on the server, fetched and stored as the login does. */
    private fun memberSettings(centimetersText: String) {
        // Replaces the whole SettingsData instead of copying it: onboarding is active, the LOPD
        // terms are accepted, and centimetersText is the only value the tests vary.
        backend.members.getValue(MEMBER).settings = SettingsData(
            isActiveOnBoarding = true, terms = TermsData(isAcceptedLOPD = true), centimetersText = centimetersText,
            personalData = PersonalData("Alex", "Member", MEMBER, "1990-05-17", 1, PersonalMeasurements(175.0, 70.0))
        )
        val settings = GlobalContext.get().get<SettingsRepository>()
        // Fetched only after the backend holds the new settings; the casts throw unless the fetch
        // returns Result.Success with SettingsData.
        settings.saveSettings((runBlocking { settings.fetchSettings() } as Result.Success).data as SettingsData)
    }

    private fun openScaleSettings(): SettingsActivity {
        val controller = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        this.controller = controller
        ShadowLooper.idleMainLooper()
        val activity = controller.get()
        val entry = activity.findViewById<View>(R.id.btn_settings_bascule_config)!!
        // Asserting visibility first makes a hidden entry fail here, so a click on it cannot go
        // unnoticed.
        assertEquals(View.VISIBLE, entry.visibility)
        entry.performClick()
        ShadowLooper.idleMainLooper()
        return activity
    }

    private fun destination(activity: SettingsActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.settings_nav_host) as NavHostFragment)
            .navController.currentDestination?.id

    @Test
    fun theMenusScaleEntryOpensTheScaleSettingsAndBackReturnsToTheMenu() {
        memberSettings("cm")
        val activity = openScaleSettings()

        assertEquals(R.id.weightSettingsFragment, destination(activity))
        // a metric member gives the height in centimetres
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.et_settings_bascule_height_layout_internacional)!!.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ly_imperial_height)!!.visibility)
        // the stored settings arrived, with no unit and height picked yet: nothing to save
        assertFalse(activity.findViewById<View>(R.id.btn_settings_bascule_save)!!.isEnabled)

        // The toolbar's back button pops the nav stack back to the menu.
        activity.findViewById<View>(R.id.toolbar_back_button)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.mainSettingsFragment, destination(activity))
    }

    @Test
    fun aMemberWhoMeasuresInInchesGivesTheHeightInFeetAndInches() {
        // "in" switches the screen to the imperial feet-and-inches layout and hides the centimetre
        // field, the reverse of the "cm" case.
        memberSettings("in")
        val activity = openScaleSettings()

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ly_imperial_height)!!.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.et_settings_bascule_height_layout_internacional)!!.visibility)
    }
}
