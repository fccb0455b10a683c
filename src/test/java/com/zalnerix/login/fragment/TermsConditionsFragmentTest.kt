/*
 * Takes a member who has not accepted the centre's data-protection terms from the login to the
 * terms screen and its signature sheet. setUp marks the device online and seeds a BackendStandIn
 * with one centre and that member. The member's stored settings carry the unaccepted terms and the
 * centre's public data-protection URL. logInToTheTerms fills the login form, waits for the terms
 * destination and then for the sheet's view, and hands the sheet to the test. One test accepts
 * through the sheet and goes on to email verification. The other closes the sheet and checks that
 * the member ends at login with the terms still unaccepted.
 */
package com.zalnerix.login.fragment

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.Zaltalin.TgApp.MainActivity
import com.google.android.material.textfield.TextInputEditText
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.customutils.CustomCompactSwitch
import com.zalnerix.common.entities.api.CenterSettingDataSettings
import com.zalnerix.common.entities.api.SettingsData
import com.zalnerix.common.entities.api.TermsData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.BackendStandIn
import testing.launchMainActivity
import testing.waitFor

/** The log-in's terms exit: a member who has not accepted the data-protection terms logs in and answers them. */
@RunWith(RobolectricTestRunner::class)
class TermsConditionsFragmentTest {

    private lateinit var backend: BackendStandIn
    private var controller: ActivityController<MainActivity>? = null

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(
            connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also {
                shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            }
        )
        backend = BackendStandIn().start()
        // addCenter returns the value addMember expects in its centre list, so the centre is
        // created and linked to the member in one expression.
        backend.addMember(
            MEMBER, "member-password", "Alex", "Member", listOf(backend.addCenter(1, "Centre")),
            // the centre's data-protection page, with the member's settings the login stores
            settings = SettingsData(terms = TermsData(isAcceptedLOPD = false), centerSetting = CenterSettingDataSettings(publicLOPDUrl = LOPD_URL))
        )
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

    /** Logs the member in and waits for the terms screen and its signature sheet. */
    private fun logInToTheTerms(activity: MainActivity): TermsSignature.TermsSignatureSheet {
        activity.findViewById<TextInputEditText>(R.id.et_login_username)!!.setText(MEMBER)
        activity.findViewById<TextInputEditText>(R.id.et_login_password)!!.setText("member-password")
        activity.findViewById<View>(R.id.login_button)!!.performClick()
        // The terms destination is reached only after the login answer arrives, so the test waits
        // for it.
        waitFor { navHost(activity).navController.currentDestination?.id == R.id.termsConditionsFragment }
        assertEquals(R.id.termsConditionsFragment, navHost(activity).navController.currentDestination?.id)
        val screen = navHost(activity).childFragmentManager.primaryNavigationFragment as TermsConditionsFragment
        // The sheet is a child of the terms fragment, found by TermsSignature.TAG; its view exists
        // only once the sheet has been shown, so the wait is on the view, not on the fragment.
        waitFor { screen.childFragmentManager.findFragmentByTag(TermsSignature.TAG)?.view != null }
        return screen.childFragmentManager.findFragmentByTag(TermsSignature.TAG) as TermsSignature.TermsSignatureSheet
    }

    @Test
    fun memberSignsAcceptsTheTermsAndGoesOnToVerifyTheEmail() {
        val activity = launch()
        val sheet = logInToTheTerms(activity)
        // The sheet shows the URL from the member's centre settings, which the login stored.
        assertEquals(LOPD_URL, sheet.requireView().findViewById<TextView>(R.id.tv_terms_signature_text)!!.text.toString())

        // the signature is the member's acceptance, sent to the members service
        sheet.requireView().findViewById<View>(R.id.bt_terms_signature_accept)!!.performClick()
        waitFor { backend.members.getValue(MEMBER).settings.terms.isAcceptedLOPD }
        assertTrue(backend.members.getValue(MEMBER).settings.terms.isAcceptedLOPD)

        // The switch and the action button belong to the terms screen, not the sheet; with the
        // switch on, the action moves to email verification.
        activity.findViewById<CustomCompactSwitch>(R.id.switch_terms_conditions_general)!!.isChecked = true
        activity.findViewById<View>(R.id.bt_terms_conditions_action)!!.performClick()
        waitFor { navHost(activity).navController.currentDestination?.id == R.id.verifyEmailFragment }
        assertEquals(R.id.verifyEmailFragment, navHost(activity).navController.currentDestination?.id)
        // The terms are still accepted after the action, so that step kept the acceptance.
        assertTrue(backend.members.getValue(MEMBER).settings.terms.isAcceptedLOPD)
    }

    @Test
    fun closingTheSignatureSheetLeavesTheTermsUnanswered() {
        val activity = launch()
        val sheet = logInToTheTerms(activity)

        // Closing the sheet leaves the terms screen for the login form.
        sheet.requireView().findViewById<View>(R.id.bt_terms_signature_close)!!.performClick()
        waitFor { navHost(activity).navController.currentDestination?.id == R.id.loginFragment }
        assertEquals(R.id.loginFragment, navHost(activity).navController.currentDestination?.id)
        assertEquals(false, backend.members.getValue(MEMBER).settings.terms.isAcceptedLOPD)
    }

    private companion object {
        const val MEMBER = "member@gym.example"
        const val LOPD_URL = "https://centre.example/data-protection"
    }
}
