/*
 * Drives the home screen's chat tab end to end, with Compose tests against a backend that serves
 * conversations and video calls. setUp starts the backend, signs the member in and resets Koin's
 * Compose defaults. It then stores a centre permission with chat active and opens one
 * conversation. tearDown reverses this, clearing the conversation and video services last. Staff
 * messages are sent from a separate ChatClient connected with a staff token. Because the app loads
 * data on the main looper, the tests reach each state through polling helpers that idle the
 * looper. The empty compose rule lets ActivityScenario launch HomeActivity and still synchronise
 * with its compositions.
 */
package app.ui.chat

import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.chat.ChatClient
import app.chat.ChatDelegate
import app.chat.ChatError
import app.chat.MessageSendCallback
import app.prefs.SettingsPreferences
import com.google.gson.Gson
import com.twilio.conversations.ConversationsService
import com.twilio.video.VideoService
import com.zalnerix.chat.ui.activities.ConversationActivity
import com.zalnerix.chat.ui.activities.VideoCallActivity
import com.zalnerix.chat.ui.fragments.VideoCallFragment
import com.proyecto.elcomplex.tgcustom.R
import android.view.View
import com.zalnerix.common.entities.api.CenterPermissionDataSettings
import com.zalnerix.common.entities.api.CenterSettingAndPermissionDataSettings
import com.zalnerix.common.entities.uimodel.chat.ConversationActive
import com.zalnerix.common.entities.uimodel.chat.Message
import com.zalnerix.home.HomeActivity
import home.navigation.HomeTabCommands
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendStandIn
import testing.MEMBER
import testing.resetKoinComposeDefaults
import testing.signInMember

/**
 * The chat tab and its incoming video call: HomeActivity's chat tab (HomeTabActions ->
 * HomeNavHost -> ChatScreen) lists the member's conversations from the stand-ins and opens the one
 * tapped in ConversationActivity; a call a professional starts shows over the tab, declining it
 * ends it at the video-call stand-in, accepting it opens VideoCallActivity with the room's token,
 * whose call screen joins the room and closes on hang-up.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatScreenTest {

    /**
     * An empty rule sets no content itself; it only finds and waits on the compositions the
     * launched activities create.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val backend = BackendStandIn()
    /**
     * The staff side of every conversation here; staffWrites connects with a token issued for this
     * address.
     */
    private val staff = "coach@gym.example"

    @Before
    fun setUp() {
        backend.start()
        signInMember(backend)
        resetKoinComposeDefaults()
        // The permission is serialised with Gson into stored settings before any activity starts,
        // so HomeActivity reads chat as active on launch.
        SettingsPreferences(context).centerPermission = Gson().toJson(
            CenterSettingAndPermissionDataSettings(CenterPermissionDataSettings(isActiveChat = true))
        )
        backend.chat.addProfessionalCategory(3, "Trainers")
        // CH-1 links the member and the staff member under category 3, which was registered on the
        // line above.
        backend.chat.openConversation("CH-1", MEMBER, staff, 3)
    }

    @After
    fun tearDown() {
        stopKoin()
        // the next test's compositions read their own Koin, not this closed one
        resetKoinComposeDefaults()
        backend.stop()
        // These services are reached through their types rather than an instance, so their
        // messages and connections outlive the test and are cleared here.
        ConversationsService.clear()
        VideoService.clear()
    }

    /**
     * Runs the main looper until condition holds or 5 s of real time pass. It then checks once
     * more, so a timeout fails with a message instead of letting the test continue.
     */
    private fun until(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!condition() && System.currentTimeMillis() < deadline) ShadowLooper.idleMainLooper()
        assertTrue("condition not met", condition())
    }

    /** The professional writes [text] in the conversation from their own chat client. */
    private fun staffWrites(text: String, sid: String = "CH-1") {
        // Set from the delegate's onConnected; the wait below spins the main looper until it
        // flips.
        var connected = false
        val chat = ChatClient(context, sid)
        chat.connect(backend.chat.staffToken(staff), object : ChatDelegate {
            override fun onConnected() { connected = true }
            override fun onChatError(error: ChatError) {}
            override fun onMessageReceived(message: Message) {}
            override fun onAttributeFetched(attribute: String?) {}
            override fun onTokenExpired() {}
            override fun onMessageSent() {}
        })
        until { connected }
        // conversation is only read after onConnected, which is why the wait comes first. The send
        // is then awaited by checking that the service holds a message for sid.
        chat.conversation!!.prepareMessage().setBody(text).buildAndSend(MessageSendCallback(chat))
        until { ConversationsService.messages(sid).isNotEmpty() }
    }

    private fun openChatTab(scenario: ActivityScenario<HomeActivity>) {
        // Reads the home view model's state on the activity's thread through onActivity, and waits
        // until it holds data before switching tabs.
        compose.waitUntil(5_000) {
            var loaded = false
            scenario.onActivity { loaded = it.getViewModel().uiStateFlow.value.data.isNotEmpty() }
            loaded
        }
        // Navigates straight to the chat route through the nav controller rather than tapping the
        // tab bar.
        scenario.onActivity { it.navController.navigate(HomeTabCommands.tabChat.route) }
        compose.waitForIdle()
    }

    @Test
    fun theChatTabListsTheConversationsAndOpensTheOneTapped() {
        // A second conversation with the same staff and category, so the list shows two rows told
        // apart by their last message.
        backend.chat.openConversation("CH-2", MEMBER, staff, 3)
        staffWrites("Your plan is ready")
        staffWrites("Your diet too", "CH-2")
        ActivityScenario.launch(HomeActivity::class.java).use { scenario ->
            openChatTab(scenario)
            compose.waitUntil(5_000) { compose.onAllNodesWithText("Your plan is ready").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Your plan is ready").performClick()
            compose.waitForIdle()
            // The tap starts ConversationActivity through the application, so the started intent
            // is taken from the application's shadow.
            val started = shadowOf(context as android.app.Application).nextStartedActivity
            assertEquals(ConversationActivity::class.java.name, started.component?.className)
            @Suppress("DEPRECATION")
            assertEquals("CH-1", (started.getSerializableExtra("conversation") as ConversationActive).id)
            // nextStartedActivity removes the intent it returns, so the read after this tap sees
            // only the second conversation's intent.
            compose.onNodeWithText("Your diet too").performClick()
            compose.waitForIdle()
            @Suppress("DEPRECATION")
            assertEquals("CH-2", (shadowOf(context as android.app.Application).nextStartedActivity.getSerializableExtra("conversation") as ConversationActive).id)
        }
    }

    @Test
    fun anIncomingCallIsDeclinedOrAccepted() {
        // The call is registered before launch, so it is already waiting when the tab first polls.
        backend.videoCalls.call(MEMBER, "RM-1", "Ana Coach")
        ActivityScenario.launch(HomeActivity::class.java).use { scenario ->
            openChatTab(scenario)
            compose.waitUntil(5_000) { compose.onAllNodesWithText("Ana Coach").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Decline").performClick()
            // Declining is confirmed at the backend, which records RM-1 in ended.
            compose.waitUntil(5_000) { "RM-1" in backend.videoCalls.ended }
            // the next call shows at the next poll (every 10 seconds)
            backend.videoCalls.call(MEMBER, "RM-2", "Ben Coach", participants = listOf("coach.ben"))
            compose.waitUntil(5_000) {
                // Each wait round advances the main looper by 10 s of virtual time, enough to
                // reach the next poll without waiting in real time.
                ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS)
                compose.onAllNodesWithText("Ben Coach").fetchSemanticsNodes().isNotEmpty()
            }
            compose.onNodeWithText("Accept").performClick()
            val app = shadowOf(context as android.app.Application)
            var started: android.content.Intent? = null
            compose.waitUntil(5_000) {
                ShadowLooper.idleMainLooper()
                // Drains every queued started intent and keeps the first one for
                // VideoCallActivity. The elvis keeps an earlier match when a later round finds
                // none.
                started = generateSequence { app.nextStartedActivity }.firstOrNull {
                    it.component?.className == VideoCallActivity::class.java.name
                } ?: started
                started != null
            }
            assertEquals("RM-2", started!!.getStringExtra("roomId"))
            // The token must be non-empty; below it identifies which connection in VideoService
            // belongs to this call screen.
            assertTrue(started!!.getStringExtra("roomToken")!!.isNotEmpty())
            assertTrue("RM-2" in backend.videoCalls.started)
            // the call screen: camera and microphone granted, the waiting screen goes on to the call,
            // which joins the room (loading hidden) and shows the coach's camera big, the member's small; hanging up closes it
            app.grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO)
            // The captured intent is relaunched under its own scenario so the call screen can be
            // inspected directly.
            ActivityScenario.launch<VideoCallActivity>(started!!).use { call ->
                ShadowLooper.idleMainLooper()
                call.onActivity { activity ->
                    val host = activity.supportFragmentManager.findFragmentById(R.id.fragment_navHost)!!
                    // The navigation host's primary navigation fragment is the screen currently
                    // shown.
                    val screen = host.childFragmentManager.primaryNavigationFragment!!
                    assertTrue(screen is VideoCallFragment)
                    val view = screen.requireView()
                    assertEquals(View.GONE, view.findViewById<View>(R.id.frame_loading)!!.visibility)
                    // the room was joined publishing the member's microphone and camera (ConnectOptionsConfigurer)
                    val member = VideoService.connected.single { it.accessToken == started!!.getStringExtra("roomToken") }.localParticipant!!
                    // Exactly one audio track and one video track were published by the member.
                    assertEquals(1, member.localAudioTracks.size)
                    assertEquals(1, member.localVideoTracks.size)
                    assertEquals(listOf(view.findViewById<View>(R.id.thumbnailVideoView)), member.localVideoTracks.single().sinks)
                    // The remote participant comes from the participants list passed to call for
                    // RM-2; single fails if more than one joined.
                    val coach = VideoService.connected.single { it.accessToken == started!!.getStringExtra("roomToken") }.remoteParticipants.single()
                    assertEquals(listOf(view.findViewById<View>(R.id.primaryVideoView)), coach.remoteVideoTracks.single().remoteVideoTrack!!.sinks)
                    // the coach leaving takes their camera off the big view
                    VideoService.leave("RM-2", "coach.ben")
                    ShadowLooper.idleMainLooper()
                    // After the leave is processed, the remote track has no sinks left, so the big
                    // view no longer renders it.
                    assertEquals(emptyList<Any>(), coach.remoteVideoTracks.single().remoteVideoTrack!!.sinks)
                    view.findViewById<View>(R.id.btn_hang)!!.performClick()
                    // Checked right after the click without idling, so the hang-up handler must
                    // finish the activity synchronously.
                    assertTrue(activity.isFinishing)
                }
            }
        }
    }
}
