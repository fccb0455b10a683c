/*
 * Drives SettingsActivity under Robolectric as a logged-in member and checks the settings menu,
 * the screens its entries open, the notification switches, the personal data screen and logging
 * out. setUp marks the network as connected and starts a BackendStandIn with one centre and one
 * member. It then logs in through the Koin LoginRepository, saves the account and stores the
 * fetched settings, all before any test opens the activity. Tests that change the member's backend
 * settings fetch and store them again before open(). Asynchronous results are polled with waitFor
 * or a looper loop, and tearDown stops Koin, the backend and the activity.
 */
package com.zalnerix.settings.ui

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import androidx.test.core.app.ApplicationProvider
import android.widget.CompoundButton
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.repository.LoginRepository
import app.repository.SettingsRepository
import app.result.Result
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.CenterPermissionDataSettings
import com.zalnerix.common.entities.api.PersonalData
import com.zalnerix.common.entities.api.PersonalMeasurements
import com.zalnerix.common.entities.api.SettingsData
import com.zalnerix.common.entities.api.TermsData
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.BackendStandIn
import testing.waitFor

/** The settings menu of a signed-in member, a menu entry, and logging out. */
@RunWith(RobolectricTestRunner::class)
class MainSettingsFragmentTest {

    private lateinit var backend: BackendStandIn
    private var controller: ActivityController<SettingsActivity>? = null

    @Before
    fun setUp() {
        // online, so the HTTP cache lets the requests through
        val connectivity = ApplicationProvider.getApplicationContext<Context>()
            .getSystemService(ConnectivityManager::class.java)!!
        // Robolectric's shadow gives the active network a NetworkCapabilities with INTERNET, set
        // before the backend starts or any request is made.
        shadowOf(connectivity).setNetworkCapabilities(
            connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also {
                shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            }
        )
        backend = BackendStandIn().start()
        backend.addCenter(1, "Centre")
        backend.addMember(
            "member@gym.example", "member-password",
            settings = SettingsData(isActiveOnBoarding = true, terms = TermsData(isAcceptedLOPD = true))
        )
        // the member logged in: account stored and settings fetched, as the login screen does
        val login = GlobalContext.get().get<LoginRepository>()
        // single() fails the test unless the login returns exactly one account, and the cast fails
        // on anything but Result.Success.
        val account = (runBlocking { login.login("member@gym.example", "member-password") } as Result.Success).data.single()
        login.saveAccount(account)
        val settings = GlobalContext.get().get<SettingsRepository>()
        val fetched = runBlocking { settings.fetchSettings() }
        // Fetched after the account is saved, then stored in the repository for SettingsActivity
        // to read at start.
        settings.saveSettings((fetched as Result.Success).data as SettingsData)
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
        // Any exception from closing the activity after Koin and the backend are stopped is
        // swallowed.
        runCatching { controller?.close() }
    }

    private fun open(): SettingsActivity {
        val controller = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        this.controller = controller
        // Idles so that work posted during setup has run before the tests look at the screen.
        ShadowLooper.idleMainLooper()
        return controller.get()
    }

    private fun destination(activity: SettingsActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.settings_nav_host) as NavHostFragment)
            .navController.currentDestination?.id

    @Test
    fun menuFollowsTheMemberAndOpensItsScreens() {
        val activity = open()

        assertEquals(R.id.mainSettingsFragment, destination(activity))
        assertEquals("Version 4.9.75", activity.findViewById<TextView>(R.id.tv_settings_app_version)!!.text.toString())
        // the centre offers the onboarding email to this member, not facial recognition
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.btn_settings_email_onboarding)!!.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.btn_facial_id)!!.visibility)

        activity.findViewById<View>(R.id.btn_settings_terms_of_use)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.termsOfUseSettingsFragment, destination(activity))
        assertEquals(activity.getString(R.string.txt_large_generic), activity.findViewById<TextView>(R.id.tv_text_info)!!.text.toString())

        // back on the menu, the privacy policy entry opens its screen
        activity.onBackPressedDispatcher.onBackPressed()
        // Idling lets the pop back to the menu finish, so the privacy entry is in the layout
        // again.
        ShadowLooper.idleMainLooper()
        activity.findViewById<View>(R.id.btn_settings_privacy_policy)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.privacyPolicyFragment, destination(activity))
        assertEquals(activity.getString(R.string.btn_txt_privacy_policy), activity.findViewById<TextView>(R.id.tv_text_info_title)!!.text.toString())
    }

    @Test
    fun facialRecognitionEntryOpensTheFaceRecognitionScreens() {
        val member = backend.members.getValue("member@gym.example")
        // Enabling facial recognition in the centre permissions makes btn_facial_id visible in the
        // menu.
        member.settings = member.settings.copy(centerPermission = CenterPermissionDataSettings(isActiveFacialRecognition = true))
        val settings = GlobalContext.get().get<SettingsRepository>()
        // Stored before open() so the menu is built from the changed settings.
        settings.saveSettings((runBlocking { settings.fetchSettings() } as Result.Success).data as SettingsData)
        val activity = open()

        val entry = activity.findViewById<View>(R.id.btn_facial_id)!!
        assertEquals(View.VISIBLE, entry.visibility)
        entry.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(
            "com.zalnerix.facerecognition.ui.activities.FaceRecognitionActivity",
            shadowOf(activity).nextStartedActivity?.component?.className
        )
    }

    @Test
    fun notificationSwitchesSendAndStoreTheMembersChoice() {
        val activity = open()
        activity.findViewById<View>(R.id.btn_settings_notification_notice)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.notificationNoticesSettingsFragment, destination(activity))

        val notices = activity.findViewById<CompoundButton>(R.id.switch_notices)!!
        val classes = activity.findViewById<CompoundButton>(R.id.switch_classes)!!
        // notices must start off, so the click turns it on.
        assertFalse(notices.isChecked)
        notices.performClick()
        classes.performClick()
        val member = backend.members.getValue("member@gym.example")
        // The preferences of the repository from Koin are read directly to check what the screen
        // saved.
        val prefs = GlobalContext.get().get<SettingsRepository>().settingsPreferences
        // both answers back on the device (each request unlocks the switches and hides the loading frame when it ends)
        waitFor {
            // All conditions are polled together because the two requests finish independently:
            // both backend records, both switches enabled again, the loading frame gone and both
            // preferences written.
            backend.login.notificationsWanted[member.idUser] == true &&
                backend.polls.wantPolls[member.username] == true && notices.isEnabled && classes.isEnabled &&
                activity.findViewById<View>(R.id.frame_loading)!!.visibility == View.GONE &&
                prefs.prefs.getBoolean(prefs.memberPermissionWantPollsKey, false) && prefs.memberPreferenceNotification
        }

        assertEquals(true, backend.login.notificationsWanted[member.idUser])
        assertEquals(true, backend.polls.wantPolls[member.username])
        assertEquals(View.GONE, activity.findViewById<View>(R.id.frame_loading)!!.visibility)
        // kept on the device: the screen opens again with both switches on
        assertTrue(prefs.memberPreferenceNotification)
        assertTrue(prefs.prefs.getBoolean(prefs.memberPermissionWantPollsKey, false))
    }

    @Test
    fun personalDataShowsTheMembersDataAndOffersARetryWhenItCannotLoad() {
        val member = backend.members.getValue("member@gym.example")
        // Only the backend copy is changed and the repository is not refreshed, so the values the
        // form shows, and the phone stored later, must come from the screen's own request.
        member.settings = member.settings.copy(personalData = PersonalData("Alex", "Member", "member@gym.example", null, 0,
            PersonalMeasurements(0.0, 0.0), userName = "alex.member", phone = "600111222", motivationalPhrase = "One more rep"))
        val login = GlobalContext.get().get<LoginRepository>()
        // Kept so the valid session can be restored before the retry.
        val token = login.currentToken()
        // a session the server no longer knows: the data can't be loaded
        login.setAccessToken("expired")
        val activity = open()
        activity.findViewById<View>(R.id.btn_settings_personal_information)!!.performClick()
        // The ?. keeps the wait polling while error_404 is not yet in the layout.
        waitFor { activity.findViewById<View>(R.id.error_404)?.visibility == View.VISIBLE }
        assertEquals(R.id.personalInformationSettingsFragment, destination(activity))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.error_404)!!.visibility)

        login.setAccessToken(token)
        // With the valid token back, retry repeats the load, which now succeeds.
        activity.findViewById<View>(R.id.btn_retry)!!.performClick()
        val name = activity.findViewById<TextView>(R.id.et_personal_name)!!
        waitFor { name.text.toString() == "Alex" }
        assertEquals("Alex", name.text.toString())
        // Loaded fields such as the name are shown disabled, unlike the phrase below.
        assertFalse(name.isEnabled)
        assertEquals("Member", activity.findViewById<TextView>(R.id.et_personal_last_name)!!.text.toString())
        assertEquals("alex.member", activity.findViewById<TextView>(R.id.et_personal_user_name)!!.text.toString())
        assertEquals("member@gym.example", activity.findViewById<TextView>(R.id.et_personal_email)!!.text.toString())
        assertEquals("600111222", activity.findViewById<TextView>(R.id.et_personal_phone)!!.text.toString())
        // the phrase stays editable
        val phrase = activity.findViewById<TextView>(R.id.et_personal_motivational_phrase)!!
        assertEquals("One more rep", phrase.text.toString())
        assertTrue(phrase.isEnabled)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progress_bar)!!.visibility)
        // kept where the other screens read it
        assertEquals("600111222", GlobalContext.get().get<SettingsRepository>().getPersonalData().phone)
    }

    @Test
    fun personalDataShowsTheFormOnceLoaded() {
        val activity = open()
        activity.findViewById<View>(R.id.btn_settings_personal_information)!!.performClick()
        // This is the email given to addMember in setUp, so once it appears the form holds the
        // loaded data.
        waitFor { activity.findViewById<TextView>(R.id.et_personal_email)?.text?.toString() == "member@gym.example" }

        // the form hidden while loading is shown again with the member's data
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.nested_scroll_view)!!.visibility)
    }

    @Test
    fun logOutClearsTheStoredMemberAndStartsAgainAtLogin() {
        val activity = open()
        activity.findViewById<View>(R.id.btn_settings_sign_off)!!.performClick()
        // Polls at most 100 rounds with a 20 ms sleep, about 2 s in all. Once the activity is
        // finishing, return@repeat skips only that round's sleep, so the remaining rounds just
        // idle the looper.
        repeat(100) {
            ShadowLooper.idleMainLooper()
            if (activity.isFinishing) return@repeat
            Thread.sleep(20)
        }

        val login = GlobalContext.get().get<LoginRepository>()
        // Logging out leaves an empty token and member id 0 in the LoginRepository.
        assertEquals("", login.currentToken())
        assertEquals(0, login.getMemberId())
        assertTrue(activity.isFinishing)
        // The finished activity has started MainActivity, where the member starts again at login.
        assertEquals("com.Zaltalin.TgApp.MainActivity", shadowOf(activity).nextStartedActivity?.component?.className)
    }
}
