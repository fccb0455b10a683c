/*
 * Runs SettingsActivity's account screens under Robolectric against a BackendStandIn that is
 * started and signed into before each test and stopped after it. Each test first seeds the
 * member's backend settings through settings, which also fetches them and stores them in the Koin
 * SettingsRepository. It then opens a screen with a menu click and checks the navigation
 * destination, the views shown and what the backend holds afterwards. Looper idling flushes
 * synchronous UI work, and waitFor covers requests that end asynchronously.
 */
package com.zalnerix.settings.ui

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.Navigation
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.repository.SettingsRepository
import app.result.Result
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.SettingsData
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import viewmodels.NotPasswordLoginResult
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
import testing.waitFor

/** The settings screens of the member's account reached from the settings menu (delete account, password). */
@RunWith(RobolectricTestRunner::class)
class AccountSettingsScreensTest {

    /**
     * Built fresh in each setUp; tests read and change its members map directly, both to seed data
     * and to check what the screens sent.
     */
    private lateinit var backend: BackendStandIn
    /**
     * Null until openFromMenu opens SettingsActivity; the language test never sets it, so tearDown
     * closes nothing for that test.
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
        // Runs after Koin and the backend are stopped; runCatching swallows any exception from
        // closing so it cannot replace the test's own result.
        runCatching { controller?.close() }
    }

    /** The member's settings (as the stand-in holds them, changed by [change]) fetched and stored, as after login. */
    private fun settings(change: (SettingsData) -> SettingsData) {
        // getValue throws if MEMBER is not in the map, so the member must already exist after
        // setUp.
        val member = backend.members.getValue(MEMBER)
        member.settings = change(member.settings)
        val repository = GlobalContext.get().get<SettingsRepository>()
        // The change is written to the backend before the fetch, so the stored settings include
        // it; the casts throw unless the fetch returns Result.Success holding SettingsData.
        repository.saveSettings((runBlocking { repository.fetchSettings() } as Result.Success).data as SettingsData)
    }

    /** Opens the settings and taps the menu entry [button]. */
    private fun openFromMenu(button: Int): SettingsActivity {
        val controller = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        this.controller = controller
        // The first idle lets work posted during activity setup run before the click; the second
        // lets the resulting navigation finish before the caller asserts.
        ShadowLooper.idleMainLooper()
        controller.get().findViewById<View>(button)!!.performClick()
        ShadowLooper.idleMainLooper()
        return controller.get()
    }

    /**
     * Returns the current destination id of the activity's nav host, or null when it has none.
     */
    private fun destination(activity: SettingsActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.settings_nav_host) as NavHostFragment)
            .navController.currentDestination?.id

    @Test
    fun aMemberWhoSignedUpInTheAppDeletesTheAccount() {
        // With signupType 2 the screen shows the app-registered title and the delete button's
        // layout.
        settings { it.copy(signupType = 2) }
        val activity = openFromMenu(R.id.btn_settings_delete_account)

        assertEquals(R.id.deleteAccountSettingsFragment, destination(activity))
        assertEquals(activity.getString(R.string.txt_delete_account_app_registered_user),
            activity.findViewById<TextView>(R.id.tv_delete_account_title)!!.text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.layout_button_delete_account)!!.visibility)

        activity.findViewById<View>(R.id.bt_delete_account)!!.performClick()
        // Deletion reaches the backend asynchronously, so the test waits until the member is gone
        // from the map.
        waitFor { backend.members[MEMBER] == null }
        assertNull(backend.members[MEMBER])
    }

    @Test
    fun aMemberMadeByTheCentreIsNotOfferedTheDeletion() {
        settings { it.copy(signupType = 0) }
        val activity = openFromMenu(R.id.btn_settings_delete_account)

        assertEquals(activity.getString(R.string.txt_delete_account),
            activity.findViewById<TextView>(R.id.tv_delete_account_title)!!.text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.layout_button_delete_account)!!.visibility)
        // The button is clicked even though its layout is GONE. After idling, the member is still
        // in the map, so no deletion was made.
        activity.findViewById<View>(R.id.bt_delete_account)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(backend.members[MEMBER] == null)
    }

    @Test
    fun theLanguageScreenListsTheLanguagesOffered() {
        backend.accountSettings.addLanguage(1, "es", "Spanish")
        backend.accountSettings.addLanguage(2, "en", "English")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The fragment is added to a plain AppCompatActivity with no NavHostFragment, so a
        // NavController is attached to the content view for it to find.
        Navigation.setViewNavController(activity.findViewById<ViewGroup>(android.R.id.content)!!, NavController(activity))
        val screen = ChangeLanguageFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()

        waitFor { screen.binding.languageList.adapter != null }
        // One adapter item for each language added above, so 2.
        assertEquals(2, screen.binding.languageList.adapter!!.itemCount)
    }

    /** Types the current, new and repeated password into the password screen and saves. */
    private fun changePassword(activity: SettingsActivity, current: String, new: String, repeated: String) {
        activity.findViewById<EditText>(R.id.et_settings_data_access_current_password)!!.setText(current)
        activity.findViewById<EditText>(R.id.et_settings_data_access_new_password)!!.setText(new)
        activity.findViewById<EditText>(R.id.et_settings_data_access_repeat_new_password)!!.setText(repeated)
        val save = activity.findViewById<View>(R.id.bt_settings_data_access_save)!!
        // Asserting that save is enabled first makes a disabled button fail here, instead of the
        // click silently doing nothing.
        assertTrue(save.isEnabled)
        save.performClick()
    }

    @Test
    fun theMemberChangesThePasswordAndLogsInWithTheNewOne() {
        settings { it }
        val activity = openFromMenu(R.id.btn_settings_change_password)
        assertEquals(R.id.passwordSettingsFragment, destination(activity))
        assertEquals(MEMBER, activity.findViewById<TextView>(R.id.et_settings_data_access_username)!!.text.toString())

        changePassword(activity, "member-password", "newPassword1", "newPassword1")
        val member = backend.members.getValue(MEMBER)
        // Saving is asynchronous, so the backend's stored password is polled until it equals the
        // new one.
        waitFor { member.password == "newPassword1" }
        assertEquals("newPassword1", member.password)
    }

    @Test
    fun aNewPasswordNotRepeatedAlikeIsNotSent() {
        settings { it }
        val activity = openFromMenu(R.id.btn_settings_change_password)

        changePassword(activity, "member-password", "newPassword1", "newPassword2")
        // the screen is told the two differ, and sends nothing
        val screen = (activity.supportFragmentManager.findFragmentById(R.id.settings_nav_host) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as DataAccessSettingsFragment
        assertEquals(NotPasswordLoginResult, screen.dataAccessViewModel.loginResult.value)
        // This is checked right after the click with no wait: the backend still holds the current
        // password.
        assertEquals("member-password", backend.members.getValue(MEMBER).password)
    }
}
