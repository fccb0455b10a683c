/*
 * Runs ConversationActivity against a BackendStandIn that serves the chat. setUp signs the member
 * in, stores their settings, and opens conversation CH-1 between the member and a staff identity
 * in category 3. Messages pass through ConversationsService, read statically here to see what
 * reached the conversation, while a second ChatClient connected with the staff token acts as the
 * professional. Tests drive the screen inside ActivityScenario.onActivity and wait with until,
 * which spins the main looper against a wall-clock deadline. Files arrive through shadowed content
 * resolver entries and a faked picker result, calls through the backend's video-call queue, and
 * pushes through FirebaseControlMessagingService.
 */
package com.zalnerix.chat.ui.fragments

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.core.os.bundleOf
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.chat.ChatClient
import app.chat.ChatDelegate
import app.chat.ChatError
import app.chat.ConnectionState
import app.ui.listeners2.TimeZoneHeaderViewHolder
import app.ui.listeners2.TimeZoneOptionViewHolder
import app.repository.ConversationActiveRepository
import app.repository.SettingsRepository
import app.result.Result
import com.proyecto.elcomplex.tgcustom.R
import com.Zaltalin.TgApp.FirebaseControlMessagingService
import com.twilio.conversations.ConversationsService
import com.zalnerix.chat.ui.activities.VideoCallActivity
import com.zalnerix.chat.ui.activities.ConversationActivity
import com.zalnerix.common.entities.uimodel.chat.ConversationActive
import com.zalnerix.common.entities.uimodel.chat.Message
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
import org.robolectric.fakes.RoboCursor
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendStandIn
import testing.MEMBER
import testing.signInMember

/**
 * A conversation with a professional: ConversationActivity opened as the chat tab opens it
 * (HomeNavHost's OpenConversationAction: the "conversation" and a null "staffcategory"), its
 * ConversationFragment connected to the conversations service stand-in (ConversationViewModel); its
 * messages show in rv_conversation (ConversationAdapter over the pages ChatRepository.getLastMessages
 * loads); a message typed and sent reaches the conversation and shows, one the professional writes shows on the screen, an empty box sends
 * nothing; a file picked with the attach button is sent in its place, one over 5 MB is refused; a
 * call coming in shows over it (declined or accepted); a chat push of the conversation on screen
 * builds no notification.
 */
@RunWith(RobolectricTestRunner::class)
class ConversationFragmentTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Started in setUp, ahead of the sign-in and chat seeding that need it.
     */
    private val backend = BackendStandIn()
    private val staff = "coach@gym.example"

    @Before
    fun setUp() {
        backend.start()
        signInMember(backend)
        // the member's settings, as the home screen stores them after signing in (their user: their chat identity)
        runBlocking { GlobalContext.get().get<SettingsRepository>().updateSettings() }
        // Category id 3 matches the one the conversation is opened with below.
        backend.chat.addProfessionalCategory(3, "Trainers")
        // CH-1 is the conversation id every test sends to and reads from.
        backend.chat.openConversation("CH-1", MEMBER, staff, 3)
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
        // ConversationsService is reached through its class, so its conversations and messages
        // persist across tests until cleared here.
        ConversationsService.clear()
    }

    /**
     * Spins the main looper until the condition holds or 15 seconds of wall time pass, then
     * asserts it, so a timeout fails with condition not met; a condition already true never idles.
     */
    private fun until(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < deadline) ShadowLooper.idleMainLooper()
        assertTrue("condition not met", condition())
    }

    /** The member's conversation as the chat tab has it (ConversationActiveRepository). */
    private fun conversation(): ConversationActive = runBlocking {
        // single() requires the member to have exactly the one conversation opened in setUp.
        val active = GlobalContext.get().get<ConversationActiveRepository>().getActiveConversations(true)
        (active as Result.Success).data.single()
    }

    private fun open(): ActivityScenario<ConversationActivity> = ActivityScenario.launch(
        Intent(context, ConversationActivity::class.java)
            .putExtras(bundleOf("conversation" to conversation(), "staffcategory" to null))
    )

    /** The texts of the message rows rv_conversation shows. */
    private fun shown(activity: ConversationActivity): List<String> {
        val list = activity.requireViewById<RecyclerView>(R.id.rv_conversation)
        // Only rows currently laid out are read, in on-screen order.
        return (0 until list.childCount).map { list.getChildAt(it).requireViewById<TextView>(R.id.tv_message_text).text.toString() }
    }

    /** The professional writes [text] in the conversation from their own chat client. */
    private fun staffWrites(text: String) {
        var connected = false
        // A second client on CH-1, separate from the one the screen uses.
        val chat = ChatClient(context, "CH-1")
        // Connecting with the staff identity's token makes what it sends come from the
        // professional; of the callbacks, only onConnected matters here.
        chat.connect(backend.chat.staffToken(staff), object : ChatDelegate {
            override fun onConnected() { connected = true }
            override fun onChatError(error: ChatError) {}
            override fun onMessageReceived(message: Message) {}
            override fun onAttributeFetched(attribute: String?) {}
            override fun onTokenExpired() {}
            override fun onMessageSent() {}
        })
        // The conversation object is only available once the client has connected.
        until { connected }
        // The message body is built and sent over this client with the app's send callback.
        chat.conversation!!.prepareMessage().setBody(text).buildAndSend(app.chat.MessageSendCallback(chat))
    }

    @Test
    fun showsTheMessagesSendsTheMessageTypedAndShowsTheProfessionalsAnswer() {
        // Written before the screen opens, so it has to come in with the first load of messages.
        staffWrites("Welcome to the gym")
        // With a null staffcategory, the toolbar title is expected to show the professional's
        // identity.
        open().use { scenario ->
            scenario.onActivity { activity ->
                assertEquals(staff, activity.requireViewById<TextView>(R.id.tv_toolbar_conversation_title).text.toString())
                until { shown(activity) == listOf("Welcome to the gym") }
                activity.requireViewById<EditText>(R.id.et_conversation_message).setText("Can we move my session?")
                // Lets the text change reach the screen before send is pressed.
                ShadowLooper.idleMainLooper()
                activity.requireViewById<View>(R.id.btn_consersation_send_message).performClick()
            }
            // Awaited outside onActivity so the looper can carry out the send; the welcome message
            // plus the member's make two.
            until { ConversationsService.messages("CH-1").size == 2 }
            val sent = ConversationsService.messages("CH-1").last()
            // The message went out under the member's identity, not the professional's.
            assertEquals(MEMBER, sent.author)
            assertEquals("Can we move my session?", sent.body)
            scenario.onActivity { activity ->
                until { shown(activity).contains("Can we move my session?") }
                // the member's message in their own row, the professional's in the other
                val list = activity.requireViewById<RecyclerView>(R.id.rv_conversation)
                assertTrue(list.getChildViewHolder(list.getChildAt(1)) is TimeZoneOptionViewHolder)
                assertTrue(list.getChildViewHolder(list.getChildAt(0)) is TimeZoneHeaderViewHolder)
            }

            // Written while the screen is already open.
            staffWrites("Sure, Thursday at 10")
            scenario.onActivity { activity ->
                until { shown(activity).contains("Sure, Thursday at 10") }
                // After sending, the message box is left empty.
                assertEquals("", activity.requireViewById<EditText>(R.id.et_conversation_message).text.toString())
            }
        }
    }

    @Test
    fun anEmptyMessageCannotBeSent() {
        open().use { scenario ->
            scenario.onActivity { activity ->
                val send = activity.requireViewById<View>(R.id.btn_consersation_send_message)
                // Clearing the box disables send, so there is nothing to click.
                activity.requireViewById<EditText>(R.id.et_conversation_message).setText("")
                ShadowLooper.idleMainLooper()
                assertFalse(send.isEnabled)
            }
            ShadowLooper.idleMainLooper()
            // Nothing reached CH-1 after the looper ran.
            assertTrue(ConversationsService.messages("CH-1").isEmpty())
        }
    }

    /** The attach button opens the system's file picker; the member picks a document of [size] bytes. */
    private fun attach(activity: ConversationActivity, name: String, size: Long) {
        // The resolver is shadowed for this URI with a cursor giving the display name and size a
        // picker would report, and with a stream of that many zero bytes.
        val uri = Uri.parse("content://picker.documents/$name")
        val cursor = RoboCursor()
        cursor.setColumnNames(listOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE))
        cursor.setResults(arrayOf(arrayOf<Any>(name, size)))
        shadowOf(context.contentResolver).setCursor(uri, cursor)
        // The byte array takes size as an Int, and 6 MB is well within that range.
        shadowOf(context.contentResolver).registerInputStream(uri, ByteArray(size.toInt()).inputStream())

        activity.requireViewById<View>(R.id.btn_conversation_search_files).performClick()
        // The attach button starts an activity for result, whose intent must be
        // ACTION_GET_CONTENT.
        val picker = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, picker.action)
        // The picked URI is delivered as a successful result to that same request.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(uri))
        ShadowLooper.idleMainLooper()
    }

    /** Whether the conversation's chat has connected (a file picked before goes out as it connects). */
    private fun connected(activity: ConversationActivity): Boolean =
        activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<ConversationFragment>().single()
            .chatViewModel.twilioChatHelper.connectionState.get() == ConnectionState.CONNECTED

    @Test
    fun aFileAttachedIsSentToTheConversation() {
        open().use { scenario ->
            scenario.onActivity { activity ->
                until { connected(activity) }
                // Attaches only after the screen's own chat has connected; a file of 2,048 bytes
                // is under the limit.
                attach(activity, "plan.pdf", 2_048)
                // The picked file's name shows in the message box, and the reset button appears.
                until { activity.requireViewById<EditText>(R.id.et_conversation_message).text.toString() == "plan.pdf" }
                assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.btn_conversation_reset_files).visibility)
                activity.requireViewById<View>(R.id.btn_consersation_send_message).performClick()
            }
            until { ConversationsService.messages("CH-1").isNotEmpty() }
            // The message carries the file as its single attached media, with the name and byte
            // size the cursor reported.
            val media = ConversationsService.messages("CH-1").single().attachedMedia.single()
            assertEquals("plan.pdf", media.filename)
            assertEquals(2_048L, media.size)
            // The row for the sent file shows its name as the message text.
            scenario.onActivity { activity -> until { shown(activity).contains("plan.pdf") } }
        }
    }

    @Test
    fun aFileOver5MbIsRefusedAndTheTextIsSentInstead() {
        open().use { scenario ->
            scenario.onActivity { activity ->
                attach(activity, "video.mp4", 6L * 1024 * 1024)
                until { ShadowToast.getTextOfLatestToast() != null }
                assertEquals(activity.getString(R.string.txt_chat_file_too_big), ShadowToast.getTextOfLatestToast())
                // After the refusal the attach button is still offered.
                assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.btn_conversation_search_files).visibility)
                activity.requireViewById<EditText>(R.id.et_conversation_message).setText("See you")
                ShadowLooper.idleMainLooper()
                activity.requireViewById<View>(R.id.btn_consersation_send_message).performClick()
            }
            until { ConversationsService.messages("CH-1").any { it.body == "See you" } }
            val messages = ConversationsService.messages("CH-1")
            // The text goes out alone, with no media.
            assertTrue(messages.single { it.body == "See you" }.attachedMedia.isEmpty())
            // No message in CH-1 carries the refused file.
            assertTrue(messages.none { message -> message.attachedMedia.any { it.filename == "video.mp4" } })
        }
    }

    @Test
    fun aFileOf5AndAHalfMbIsRefusedToo() {
        open().use { scenario ->
            scenario.onActivity { activity ->
                attach(activity, "clip.mp4", 5L * 1024 * 1024 + 512 * 1024)
                until { ShadowToast.getTextOfLatestToast() != null }
                assertEquals(activity.getString(R.string.txt_chat_file_too_big), ShadowToast.getTextOfLatestToast())
                // The refused file's name is not put in the box.
                assertEquals("", activity.requireViewById<EditText>(R.id.et_conversation_message).text.toString())
            }
        }
    }

    @Test
    fun aCallComingInIsDeclinedOrAccepted() {
        // The call is already waiting at the backend when the screen opens.
        backend.videoCalls.call(MEMBER, "RM-1", "Ana Coach")
        open().use { scenario ->
            scenario.onActivity { activity ->
                val card = activity.requireViewById<View>(R.id.card_videocall_component)
                until { card.visibility == View.VISIBLE }
                // The card shows the caller's name passed with the call.
                assertEquals("Ana Coach", activity.requireViewById<TextView>(R.id.tv_videocall_user_name).text.toString())
                activity.requireViewById<View>(R.id.btn_videocall_skip).performClick()
                // Skipping ends the call at the backend by its room id and hides the card.
                until { "RM-1" in backend.videoCalls.ended && card.visibility == View.GONE }

                // the next call shows at the next poll (every 10 seconds)
                backend.videoCalls.call(MEMBER, "RM-2", "Ben Coach")
                until {
                    // Advancing the looper's clock ten seconds per pass lets the scheduled poll
                    // run without waiting in real time.
                    ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS)
                    card.visibility == View.VISIBLE
                }
                activity.requireViewById<View>(R.id.btn_videocall_accept).performClick()
                var started: Intent? = null
                until {
                    // nextStartedActivity is consumed when read, so the first intent found is
                    // kept.
                    started = shadowOf(activity).nextStartedActivity ?: started
                    started != null
                }
                assertEquals(VideoCallActivity::class.java.name, started!!.component?.className)
                // The call screen receives the accepted call's room id, and the backend records
                // that call as started.
                assertEquals("RM-2", started!!.getStringExtra("roomId"))
                assertTrue("RM-2" in backend.videoCalls.started)
            }
        }
    }

    private fun chatPush(conversationId: String) {
        // Data shaped like a chat push: type messageChat, the notification keys with title and
        // body, the sender's identity, and identityOrigin set to the conversation id.
        val extras = bundleOf(
            "type" to "messageChat", "gcm.n.e" to "1", "gcm.n.title" to staff, "gcm.n.body" to "See you at 6",
            "identitySender" to staff, "identityOrigin" to conversationId
        )
        // The service is built and created by Robolectric, and the push is delivered through
        // handleIntent with the messaging RECEIVE action.
        val service = Robolectric.buildService(FirebaseControlMessagingService::class.java).create().get()
        service.handleIntent(Intent("com.google.android.c2dm.intent.RECEIVE").putExtras(extras))
    }

    /**
     * Every notification posted so far, read from the shadowed NotificationManager.
     */
    private fun notifications() = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun aChatPushOfTheConversationOnScreenBuildsNoNotification() {
        open().use {
            // A push for CH-1 while CH-1 is on screen posts nothing.
            chatPush("CH-1")
            assertTrue(notifications().isEmpty())
            // A push for another conversation posts one even with CH-1 open.
            chatPush("CH-2")
            assertEquals(1, notifications().size)
        }
        // With the screen closed, a CH-1 push posts too, making two.
        chatPush("CH-1")
        assertEquals(2, notifications().size)
    }
}
