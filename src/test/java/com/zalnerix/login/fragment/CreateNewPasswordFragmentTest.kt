/*
 * Follows a member with a temporary password from the login form to the new-password screen, then
 * through saving a new password, to home. setUp marks the device online and starts a
 * BackendStandIn with one centre and one member. That member's settings carry the
 * temporary-password flag and accepted data-protection terms. launch opens MainActivity through a
 * shared helper and keeps its controller for tearDown. destination reads the nav host's current
 * screen, dialog finds the dialog that saving shows, and the test waits with waitFor for each to
 * appear.
 */
package com.zalnerix.login.fragment

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.Button
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.Zaltalin.TgApp.MainActivity
import com.google.android.material.textfield.TextInputEditText
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.SettingsData
import com.zalnerix.common.entities.api.TermsData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.BackendStandIn
import testing.launchMainActivity
import testing.waitFor

/** A member who logs in with a temporary password creates a new one and goes on to home. */
@RunWith(RobolectricTestRunner::class)
class CreateNewPasswordFragmentTest {

    private lateinit var backend: BackendStandIn
    /**
     * Null until launch; tearDown closes it inside runCatching.
     */
    private var controller: ActivityController<MainActivity>? = null

    @Before
    fun setUp() {
        val connectivity = ApplicationProvider.getApplicationContext<Context>()
            .getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(
            connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also {
                shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            }
        )
        backend = BackendStandIn().start()
        backend.addCenter(1, "Centre")
        // The temporary-password flag in these settings is what sends the login to the
        // new-password screen instead of home.
        backend.addMember(
            "member@gym.example", "temporary",
            settings = SettingsData(isTemporalPassword = true, terms = TermsData(isAcceptedLOPD = true))
        )
    }

    @After
    fun tearDown() {
        // Koin is stopped first so the next test's activity can start it again.
        stopKoin()
        backend.stop()
        runCatching { controller?.close() }
    }

    private fun launch(): MainActivity = launchMainActivity().also { controller = it }.get()

    private fun destination(activity: MainActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .navController.currentDestination?.id

    /**
     * The dialog is shown from inside the nav host, so the search goes one level down, into the
     * child fragment managers of the activity's fragments. It takes the first DialogFragment
     * found, or null.
     */
    private fun dialog(activity: MainActivity) =
        activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<DialogFragment>().firstOrNull()

    @Test
    fun temporaryPasswordIsReplacedAndTheMemberGoesHome() {
        val activity = launch()
        activity.findViewById<TextInputEditText>(R.id.et_login_username)!!.setText("member@gym.example")
        activity.findViewById<TextInputEditText>(R.id.et_login_password)!!.setText("temporary")
        activity.findViewById<View>(R.id.login_button)!!.performClick()
        // The new-password screen appears only after the login answer arrives, so the test waits
        // for it.
        waitFor { destination(activity) == R.id.createNewPasswordFragment }
        assertEquals(R.id.createNewPasswordFragment, destination(activity))

        val password = activity.findViewById<TextInputEditText>(R.id.et_login_new_password)!!
        val repeat = activity.findViewById<TextInputEditText>(R.id.et_login_repeat_new_password)!!
        val save = activity.findViewById<View>(R.id.btn_create_new_password)!!
        // the repeated password differs: nothing can be sent
        password.setText("new-password")
        // One letter differs from the password, so save stays disabled; making the repeat match
        // enables it.
        repeat.setText("new-passwort")
        assertFalse(save.isEnabled)

        repeat.setText("new-password")
        assertTrue(save.isEnabled)
        save.performClick()
        var shown: DialogFragment? = null
        // The dialog is captured inside the wait, so its tag can be checked afterwards.
        waitFor { dialog(activity)?.also { shown = it } != null }
        assertEquals("NEW_PASSWORD_RESULT", shown?.tag)
        // Lets the dialog's view be created before its button is looked up.
        ShadowLooper.idleMainLooper()
        shown!!.requireView().findViewById<Button>(R.id.btn_result_screen_default)!!.performClick()
        ShadowLooper.idleMainLooper()
        // Home is started as a new activity; the shadow records the intent, and its component's
        // class name is compared as a string.
        assertEquals("com.zalnerix.home.HomeActivity", shadowOf(activity).nextStartedActivity?.component?.className)
        // the login's screens close behind home: back from home does not bring the new-password form again
        assertTrue(activity.isFinishing)
    }
}
