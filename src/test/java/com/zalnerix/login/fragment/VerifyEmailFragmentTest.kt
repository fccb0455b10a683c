package com.zalnerix.login.fragment

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.repository.SettingsRepository
import com.Zaltalin.TgApp.MainActivity
import com.google.android.material.textfield.TextInputEditText
import com.proyecto.elcomplex.tgcustom.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.BackendStandIn
import testing.launchMainActivity
import testing.waitFor

/** The log-in's unverified-email exit: a member whose email is not verified logs in, sees the verify screen and checks again. */
@RunWith(RobolectricTestRunner::class)
class VerifyEmailFragmentTest {

    private lateinit var backend: BackendStandIn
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
        backend.addMember("member@gym.example", "member-password", "Alex", "Member", listOf(backend.addCenter(1, "Centre")))
        backend.login.unverifiedEmails += "member@gym.example"
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
        runCatching { controller?.close() }
    }

    private fun launch(): MainActivity = launchMainActivity().also { controller = it }.get()

    private fun navHost(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    @Test
    fun unverifiedMemberSeesTheVerifyScreenAndChecksAgainOnceVerified() {
        val activity = launch()
        activity.findViewById<TextInputEditText>(R.id.et_login_username)!!.setText("member@gym.example")
        activity.findViewById<TextInputEditText>(R.id.et_login_password)!!.setText("member-password")
        activity.findViewById<View>(R.id.login_button)!!.performClick()
        // The verify screen is reached only after the login answer, so the test waits for it.
        waitFor { navHost(activity).navController.currentDestination?.id == R.id.verifyEmailFragment }
        assertEquals(R.id.verifyEmailFragment, navHost(activity).navController.currentDestination?.id)
        // The screen's second message is the app's need-to-verify text.
        assertEquals(activity.getString(R.string.txt_need_verify_email),
            activity.findViewById<TextView>(R.id.tv_login_verify_email_msg_2)!!.text.toString())
        val screen = navHost(activity).childFragmentManager.primaryNavigationFragment as VerifyEmailFragment
        val check = activity.findViewById<View>(R.id.tv_login_verify_email_check)!!

        // still not verified: the stand-in refuses the settings again
        check.performClick()
        // verified stays null until a check answers, so a non-null value marks this check's
        // result.
        waitFor { screen.viewModel.verified.value != null }
        assertEquals(false, screen.viewModel.verified.value)

        // the member follows the email's link: the next check gets and stores the settings
        backend.login.unverifiedEmails -= "member@gym.example"
        // Same button, now answered with the member's settings.
        check.performClick()
        waitFor { screen.viewModel.verified.value == true }
        assertEquals(true, screen.viewModel.verified.value)
        // The check button is enabled again once the check has finished.
        assertTrue(check.isEnabled)
        assertEquals("Alex", GlobalContext.get().get<SettingsRepository>().getPersonalData().name)
    }
}
