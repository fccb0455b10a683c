package com.zalnerix.notifications.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.network.api.LoginApi
import app.prefs.LoginPreferences
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.User
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn
import app.repository.SettingsRepository
import app.result.Result
import com.zalnerix.common.entities.api.SettingsData
import com.zalnerix.common.entities.api.TermsData
import com.zalnerix.common.entities.api.TimeZoneData
import testing.resetKoinComposeDefaults
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The notification history against the backend stand-in, opened the way the app opens it:
 * from the app (no extras) or from a push's tap (GenericNotification's "idPush" and "message").
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class NotificationHistoryActivityTest {

    /**
     * An empty compose rule, since the activity is launched by ActivityScenario in open, not by
     * the rule.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Started in setUp and stopped in tearDown; each test adds its own pushes.
     */
    private val backend = BackendStandIn()
    private val member = "member@gym.example"

    @Before
    fun setUp() {
        resetKoinComposeDefaults()
        // the device is online (the app's cache interceptor asks the connectivity manager)
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(
            connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also {
                shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            }
        )
        backend.start()
        // the centre's time zone, with the member's settings
        backend.addMember(
            member, "member-password", "Alex", "Member", listOf(backend.addCenter(1, "Centre")),
            settings = SettingsData(terms = TermsData(isAcceptedLOPD = true), timeZone = TimeZoneData("Europe/Madrid"))
        )
    }

    private var scenario: ActivityScenario<NotificationHistoryActivity>? = null

    @After
    fun tearDown() {
        scenario?.close()
        stopKoin()
        backend.stop()
    }

    /** Logs in through the app's LoginApi and stores the member and its settings as the login does. */
    private fun signIn() {
        // The login URL is the members base URL followed by the login endpoint, both taken from
        // app resources.
        val url = context.getString(R.string.url_base_members) + context.getString(R.string.endpoint_login)
        val account = runBlocking {
            GlobalContext.get().get<LoginApi>()
                .loginUser(url, mapOf("x-idtgcustom" to "1"), User(member, "member-password")).await()
        }.single()
        // Without the stored token and member id the history shows nothing, as the last test
        // checks.
        LoginPreferences(context).apply {
            saveAccessToken(account.token)
            saveMemberId(account.idUser)
        }
        val settings = GlobalContext.get().get<SettingsRepository>()
        // Fetches the settings with the stored token and saves them, including the time zone the
        // day headers use; the cast fails the test if the fetch did not succeed.
        runBlocking { settings.saveSettings((settings.fetchSettings() as Result.Success).data as SettingsData) }
    }

    /** As the home's notification shortcut opens it: idPush -1 and no message. */
    private fun open(
        intent: Intent = Intent(context, NotificationHistoryActivity::class.java)
            .putExtra("idPush", -1).putExtra("message", null as String?)
    ) {
        scenario = ActivityScenario.launch(intent)
    }

    /**
     * single throws unless exactly one of the member's pushes has this message, so each test keeps
     * its messages distinct.
     */
    private fun read(message: String) = backend.notifications.pushesOf(member).single { it.message == message }.isRead

    @Test
    fun listsTheMembersPushesAndMarksTheTappedOneRead() {
        // The two pushes fall on different days, which gives two day headers below.
        backend.notifications.addPush(member, "Pool closed on Sunday", "2026-12-12T09:00:00")
        backend.notifications.addPush(member, "New class: spinning", "2026-12-13T18:30:00")
        signIn()
        open()

        compose.waitUntilAtLeastOneExists(hasText("Pool closed on Sunday"), 10_000)
        compose.onNodeWithText("New class: spinning").assertExists()
        // each day's header, in the centre's time zone
        compose.onNodeWithText("Saturday 12 December | 2026").assertExists()
        compose.onNodeWithText("Sunday 13 December | 2026").assertExists()
        compose.onNodeWithText("Pool closed on Sunday").performClick()
        compose.waitUntil(10_000) { read("Pool closed on Sunday") }
        // Only the tapped push is marked read.
        assertEquals(false, read("New class: spinning"))
        // the tapped push opens in its dialog
        compose.waitUntilAtLeastOneExists(hasAnyAncestor(isDialog()) and hasText("Pool closed on Sunday"), 10_000)
    }

    @Test
    fun openedFromAPushShowsItAndMarksItReadOnClose() {
        // addPush returns the push, whose id and message go into the extras a push's tap would
        // send.
        val push = backend.notifications.addPush(member, "Pool closed on Sunday", "2026-12-12T09:00:00")
        signIn()
        open(
            Intent(context, NotificationHistoryActivity::class.java)
                .putExtra("idPush", push.idPush).putExtra("message", push.message)
        )

        compose.waitUntilAtLeastOneExists(hasAnyAncestor(isDialog()) and hasText("Pool closed on Sunday"), 10_000)
        // Shown from the extras but not yet read: the read mark is sent only when the dialog
        // closes.
        assertEquals(false, read("Pool closed on Sunday"))
        // the dialog's close button
        compose.onAllNodes(hasAnyAncestor(isDialog()) and hasClickAction()).onFirst().performClick()
        compose.waitUntil(10_000) { read("Pool closed on Sunday") }
        // The dialog is gone once closed.
        compose.waitUntilDoesNotExist(isDialog(), 10_000)
    }

    @Test
    fun aFailedShowMoreKeepsTheListAndShowsTheError() {
        backend.notifications.addPush(member, "Pool closed on Sunday", "2026-12-12T09:00:00")
        signIn()
        open()
        compose.waitUntilAtLeastOneExists(hasText("Pool closed on Sunday"), 10_000)

        // the session ends before the next page is asked for
        LoginPreferences(context).saveAccessToken("expired")
        // The show-more control is found as a clickable node beside the show-more text.
        compose.onNode(hasClickAction() and hasAnySibling(hasText(context.getString(R.string.txt_show_more)))).performClick()

        // The failure shows the cannot-perform message in a dialog, and the loaded push is still
        // listed.
        compose.waitUntilAtLeastOneExists(hasAnyAncestor(isDialog()) and hasText(context.getString(R.string.msg_impossible_to_perform_the_action)), 10_000)
        compose.onNodeWithText("Pool closed on Sunday").assertExists()
    }

    @Test
    fun theHeadersBackArrowLeavesTheHistory() {
        // No member is signed in, so the list is empty; the empty text marks the screen as loaded.
        open()
        compose.waitUntilAtLeastOneExists(hasText(context.getString(R.string.txt_have_not_notifications)), 10_000)

        // onActivity runs the block on the activity's main thread, where the back arrow's click
        // finishes the activity at once.
        scenario!!.onActivity {
            it.findViewById<View>(R.id.iv_left_assistant)!!.performClick()
            assertTrue(it.isFinishing)
        }
    }

    @Test
    fun withoutASignedInMemberTheHistoryIsEmpty() {
        backend.notifications.addPush(member, "Pool closed on Sunday", "2026-12-12T09:00:00")
        open()

        compose.waitUntilAtLeastOneExists(hasText(context.getString(R.string.txt_have_not_notifications)), 10_000)
        compose.onNodeWithText("Pool closed on Sunday").assertDoesNotExist()
    }
}
