/*
 * Drives MainActivity under Robolectric through login against a local backend that setUp seeds and
 * tearDown stops. setUp gives the active network the internet capability before any activity
 * starts, and tearDown stops Koin so the next test's launch builds a fresh dependency graph. Each
 * test acts only through views, then polls with waitFor until a toast, a started activity or a
 * navigation destination appears, and reads the results back from the repositories in Koin's
 * GlobalContext. The stored-account tests launch once only to get that graph, write an account
 * through the repositories, close the activity and launch again.
 */
package app.register

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.repository.CentersRepository
import app.repository.LoginRepository
import app.result.Result
import com.Zaltalin.TgApp.MainActivity
import androidx.fragment.app.DialogFragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.CentersData
import com.zalnerix.common.entities.api.SettingsData
import com.zalnerix.common.entities.api.TermsData
import com.zalnerix.common.entities.api.login.Account
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import profile.progress.ProfileNameViewModel
import stubs.backend.BackendStandIn
import testing.launchMainActivity
import testing.waitFor

/** The launch to login (auto-login) and the log-in through MainActivity's graph and the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginFragmentTest {

    /**
     * Recreated in every setUp, so members and centres added by one test never reach another.
     */
    private lateinit var backend: BackendStandIn
    /**
     * Nullable and reassigned on each launch; tearDown closes only the last controller held, and
     * tests that relaunch close the earlier one themselves.
     */
    private var controller: ActivityController<MainActivity>? = null

    @Before
    fun setUp() {
        // Shadowing the real ConnectivityManager means any NetworkCapabilities lookup the app
        // makes for the active network sees this capability set.
        val connectivity = ApplicationProvider.getApplicationContext<Context>()
            .getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(
            connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also {
                shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            }
        )
        backend = BackendStandIn().start()
        // One member with a single centre of id 1; addCenter's return value is the member's centre
        // list, and the centre-id assertion after a plain login depends on this id.
        backend.addMember("member@gym.example", "member-password", "Alex", "Member", listOf(backend.addCenter(1, "Centre")))
    }

    @After
    fun tearDown() {
        // Koin's global context can be started only once, so it has to be stopped before the next
        // test's launch starts it again.
        stopKoin()
        backend.stop()
        // runCatching lets tearDown finish even when closing an activity that has already
        // finished, or was closed inside the test, throws.
        runCatching { controller?.close() }
    }

    /** Opens MainActivity from the launcher and answers the launch screen's permission request. */
    private fun launch(): MainActivity = launchMainActivity().also { controller = it }.get()

    /**
     * Reads the id of the nav host's current destination; it is null until the graph has a
     * destination, so comparisons with an id then fail rather than throw.
     */
    private fun destination(activity: MainActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .navController.currentDestination?.id

    /**
     * The text goes in with setText, so any text watchers on the fields run before the click; an
     * empty password is passed through as "".
     */
    private fun logIn(activity: MainActivity, user: String, password: String) {
        activity.findViewById<TextInputEditText>(R.id.et_login_username)!!.setText(user)
        activity.findViewById<TextInputEditText>(R.id.et_login_password)!!.setText(password)
        activity.findViewById<android.view.View>(R.id.login_button)!!.performClick()
    }

    /**
     * nextStartedActivity removes the intent from Robolectric's queue, so every call returns the
     * next intent, or null once the queue is empty.
     */
    private fun startedActivity(activity: MainActivity) = shadowOf(activity).nextStartedActivity?.component?.className

    @Test
    fun memberLogsInAndGoesOnToHome() {
        val activity = launch()
        logIn(activity, "member@gym.example", "member-password")

        var started: String? = null
        // The class name is captured inside the poll because the call consumes the intent; asking
        // again afterwards would return null.
        waitFor { startedActivity(activity)?.also { started = it } != null }
        assertEquals("com.zalnerix.home.HomeActivity", started)
        // Passing to home finishes the login activity, so pressing back does not return to it.
        assertTrue(activity.isFinishing)
        // The centre saved after login is the member's only centre, id 1 from setUp.
        assertEquals(1, GlobalContext.get().get<CentersRepository>().getCenterId().toInt())
        // the settings fetched after login carry the member's personal data: home's profile header has the name
        assertEquals("Alex Member", ProfileNameViewModel(GlobalContext.get().get()).state.value.profileName)
    }

    @Test
    fun wrongPasswordOrEmptyFieldShowsTheLoginMessage() {
        val activity = launch()
        logIn(activity, "member@gym.example", "wrong")
        // The request is asynchronous, so the check polls for a toast instead of reading it right
        // after the click.
        waitFor { ShadowToast.getLatestToast() != null }
        assertEquals("Incorrect user or password", ShadowToast.getTextOfLatestToast())

        // Clearing the latest toast makes the next waitFor wait for a new toast instead of
        // matching the first one again.
        ShadowToast.reset()
        logIn(activity, "member@gym.example", "")
        waitFor { ShadowToast.getLatestToast() != null }
        assertEquals("Incorrect user or password", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.loginFragment, destination(activity))
        // Null here means neither failed attempt queued any activity intent.
        assertNull(startedActivity(activity))
        // No token is kept after the failed logins; the repository reports an empty one.
        assertEquals("", GlobalContext.get().get<LoginRepository>().currentToken())
    }

    @Test
    fun storedMemberLogsInAgainAndGoesOnToHome() {
        // This first launch only starts Koin so the repositories can be fetched from it.
        launch()
        // a member who logged in before: the account and centre are stored
        val repository = GlobalContext.get().get<LoginRepository>()
        // Logs in straight through the repository; single() fails unless the backend returns
        // exactly one account for this member.
        val account = (runBlocking { repository.login("member@gym.example", "member-password") } as Result.Success).data.single()
        repository.saveAccount(account)
        GlobalContext.get().get<CentersRepository>().saveCenter(CentersData(account.centerId, account.centerName))
        // The saved account and centre outlive the closed activity, so the next launch starts with
        // a stored member and logs in without the form.
        controller?.close()

        val activity = launch()
        var started: String? = null
        waitFor { startedActivity(activity)?.also { started = it } != null }
        assertEquals("com.zalnerix.home.HomeActivity", started)
    }

    @Test
    fun storedMemberWhoseSessionExpiredStartsAtLogin() {
        launch()
        // a member stored on the device whose session the server no longer knows
        GlobalContext.get().get<LoginRepository>().saveAccount(Account(1, "Alex Member", null, "expired", 1, "Centre", "es"))
        GlobalContext.get().get<CentersRepository>().saveCenter(CentersData(1, "Centre"))
        controller?.close()

        val activity = launch()
        // The login screen is reached only after the backend refuses the stored session, so the
        // test polls for it.
        waitFor { destination(activity) == R.id.loginFragment }
        assertEquals(R.id.loginFragment, destination(activity))
        assertNull(startedActivity(activity))
    }

    @Test
    fun forgottenPasswordSendsTheResetEmailToAMemberOnly() {
        val activity = launch()
        // The status text opens the reset-password screen; idling the main looper completes the
        // navigation.
        activity.findViewById<android.view.View>(R.id.status_text)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.resetPasswordFragment, destination(activity))
        val email = activity.findViewById<TextInputEditText>(R.id.et_login_email_reset)!!
        val send = activity.findViewById<android.view.View>(R.id.btn_reset_password)!!
        // Reads the button's background tint for its current drawable state as hex, so the looks
        // of the enabled and disabled button can be compared.
        val fill = { Integer.toHexString(send.backgroundTintList!!.getColorForState(send.drawableState, 0)) }
        // Captured while the email field is still empty and the button is off.
        val sendOff = fill()

        // not an email: the field says so and nothing is sent
        email.setText("member-at-gym")
        // the button, off while the field was empty, is drawn apart from on
        assertNotEquals(sendOff, fill())
        send.performClick()
        ShadowLooper.idleMainLooper()
        // The format error is set locally after the click, so idling the looper is enough and no
        // response is awaited.
        assertEquals("Enter a valid email", activity.findViewById<TextInputLayout>(R.id.et_login_email_reset_layout)!!.error)

        // an address with no member: the server refuses it
        email.setText("nobody@gym.example")
        send.performClick()
        // This address does reach the backend; its refusal arrives asynchronously as the generic
        // error toast.
        waitFor { ShadowToast.getLatestToast() != null }
        assertEquals(activity.getString(R.string.txt_generic_error_message), ShadowToast.getTextOfLatestToast())

        email.setText("member@gym.example")
        send.performClick()
        var dialog: DialogFragment? = null
        // The result dialog is shown from a fragment inside the nav host, so the search goes one
        // level down into each top-level fragment's child manager.
        waitFor {
            dialog = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<DialogFragment>().firstOrNull()
            dialog != null
        }
        // A valid address clears the error left from the first attempt.
        assertNull(activity.findViewById<TextInputLayout>(R.id.et_login_email_reset_layout)!!.error)
        assertEquals("RESET_PASSWORD_RESULT", dialog?.tag)
    }

    @Test
    fun memberWithSeveralAccountsChoosesOneAndGoesOnToHome() {
        // A second member with two centres, ids 2 and 3, so login returns two accounts and the
        // account selector opens instead of home.
        backend.addMember("two@gym.example", "two-password", "Sam", "Two", listOf(backend.addCenter(2, "North"), backend.addCenter(3, "South")))
        val activity = launch()
        logIn(activity, "two@gym.example", "two-password")
        waitFor { destination(activity) == R.id.accountSelectorFragment }
        assertEquals(R.id.accountSelectorFragment, destination(activity))

        val rows = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.account_selector_list)!!
        // With a fixed measure and layout the RecyclerView creates its child views; without them
        // childCount stays 0.
        rows.measure(0, 0)
        rows.layout(0, 0, 1080, 1920)
        // The header, then one row per account: name and centre.
        val south = (1 until rows.childCount).map { rows.getChildAt(it) }
            .single { it.findViewById<android.widget.TextView>(R.id.tv_login_name_center_account_selector)!!.text.toString() == "South" }
        // Each row shows the member's full name next to the centre; single() fails unless exactly
        // one row is for the South centre.
        assertEquals("Sam Two", south.findViewById<android.widget.TextView>(R.id.tv_login_name_user_account_selector)!!.text.toString())
        south.findViewById<android.view.View>(R.id.item_login_click_account_selector)!!.performClick()
        var started: String? = null
        waitFor { startedActivity(activity)?.also { started = it } != null }
        assertEquals("com.zalnerix.home.HomeActivity", started)
        assertTrue(activity.isFinishing)
        // The chosen account's centre, id 3, is the one saved, not the first account's centre 2.
        assertEquals(3, GlobalContext.get().get<CentersRepository>().getCenterId().toInt())
    }

    @Test
    fun anAccountChosenWhoseTermsAreNotAcceptedGoesOnToTheTerms() {
        // The member's settings say the data-protection terms are not accepted, so choosing an
        // account leads to the terms screen instead of home.
        backend.addMember("two@gym.example", "two-password", "Sam", "Two", listOf(backend.addCenter(2, "North"), backend.addCenter(3, "South")),
            settings = SettingsData(terms = TermsData(isAcceptedLOPD = false)))
        val activity = launch()
        logIn(activity, "two@gym.example", "two-password")
        waitFor { destination(activity) == R.id.accountSelectorFragment }

        val rows = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.account_selector_list)!!
        rows.measure(0, 0)
        rows.layout(0, 0, 1080, 1920)
        // the first account's row (after the header)
        rows.getChildAt(1).findViewById<android.view.View>(R.id.item_login_click_account_selector)!!.performClick()
        // Navigation waits for the chosen account's settings, so the test polls for the
        // destination.
        waitFor { destination(activity) == R.id.termsConditionsFragment }
        assertEquals(R.id.termsConditionsFragment, destination(activity))
    }
}
