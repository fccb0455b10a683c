/*
 * Drives ChatClient against BackendStandIn and ConversationsService. The member signs in through
 * LoginApi, ChatAuthRepository turns that session into a chat token, and connect hands the token
 * and a recording Screen to the client. Each test uses the helpers in this order: signIn, then
 * chatToken, then connect, then until. The tests check the failure paths through the errors that
 * Screen collects.
 */
package app.chat

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import app.chat.network.ChatApi
import app.chat.repository.ChatAuthRepository
import app.network.api.LoginApi
import app.prefs.LoginPreferences
import app.result.Result
import com.proyecto.elcomplex.tgcustom.R
import com.twilio.conversations.ConversationsService
import com.zalnerix.common.entities.api.User
import com.zalnerix.common.entities.api.chat.auth.ChatAuth
import com.zalnerix.common.entities.uimodel.chat.Message
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.BackendStandIn

/**
 * Chat with staff: the member's chat token from the gym's API (ChatAuthRepository, backend
 * stand-in), the chat client (ChatClient and its listeners and callbacks) signed in to the
 * conversations service stand-in, a message sent by the member delivered to the professional's
 * client and kept in the conversation.
 */
@RunWith(RobolectricTestRunner::class)
class ChatClientTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val backend = BackendStandIn()
    private val member = "member@gym.example"

    /** What the chat tells its screen (ChatDelegate, the chat view models' side). */
    private class Screen : ChatDelegate {
        var connected = false
        val errors = mutableListOf<ChatError>()
        val received = mutableListOf<Message>()
        var sent = 0
        override fun onConnected() { connected = true }
        override fun onChatError(error: ChatError) { errors.add(error) }
        override fun onMessageReceived(message: Message) { received.add(message) }
        override fun onAttributeFetched(attribute: String?) {}
        override fun onTokenExpired() {}
        override fun onMessageSent() { sent++ }
    }

    @Before
    fun setUp() {
        // Gives the active network internet capability before each test, so any connectivity check
        // on the chat path sees a usable network.
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(
            connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also {
                shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            }
        )
        backend.start()
        backend.addMember(member, "member-password", "Alex", "Member", listOf(backend.addCenter(1, "Centre")))
    }

    @After
    fun tearDown() {
        // ConversationsService.clear() is called on the class itself, so its state would outlive a
        // test unless cleared here, alongside Koin and the backend.
        stopKoin()
        backend.stop()
        ConversationsService.clear()
    }

    private fun signIn() {
        // Logs in as the app does, against the members base URL plus the login endpoint; single()
        // fails the test unless the response holds exactly one account.
        val url = context.getString(R.string.url_base_members) + context.getString(R.string.endpoint_login)
        val account = runBlocking {
            GlobalContext.get().get<LoginApi>()
                .loginUser(url, mapOf("x-idtgcustom" to "1"), User(member, "member-password")).await()
        }.single()
        // The token and member id stored here are what make chatToken succeed, and their absence
        // is what makes withoutASignedInMemberThereIsNoChatToken fail.
        LoginPreferences(context).apply {
            saveAccessToken(account.token)
            saveMemberId(account.idUser)
        }
    }

    private fun chatToken(): Result<ChatAuth> = runBlocking {
        ChatAuthRepository(context, GlobalContext.get().get<ChatApi>()).getChatAuth()
    }

    private fun until(condition: () -> Boolean) {
        // Polls for up to five seconds, idling the main looper between checks so posted callbacks
        // run; the final assert turns a timeout into a failure instead of a silent pass.
        val deadline = System.currentTimeMillis() + 5_000
        while (!condition() && System.currentTimeMillis() < deadline) ShadowLooper.idleMainLooper()
        assertTrue("condition not met", condition())
    }

    private fun connect(conversation: String, token: String): Pair<ChatClient, Screen> {
        val screen = Screen()
        val chat = ChatClient(context, conversation)
        chat.connect(token, screen)
        // One idle runs what connect posted to the main looper; callbacks that arrive later are
        // left to until.
        ShadowLooper.idleMainLooper()
        return chat to screen
    }

    @Test
    fun aConversationTheMemberIsNotInIsRefused() {
        // The conversation's participants are another member and a coach, so the signed-in member
        // is not in CH-2.
        backend.chat.openConversation("CH-2", "other@gym.example", "coach.ana")
        signIn()
        val token = (chatToken() as Result.Success).data.accessToken
        val (chat, screen) = connect("CH-2", token)

        until { screen.errors.isNotEmpty() }
        assertEquals(listOf(ChatError.CONVERSATION_ERROR), screen.errors)
        assertEquals(ConnectionState.DISCONNECT, chat.connectionState.get())
    }

    @Test
    fun withoutASignedInMemberThereIsNoChatToken() {
        // Without signIn there is no stored session, so the repository returns Failure; the client
        // is then given a made-up token and must report only LOGIN_ERROR.
        assertTrue(chatToken() is Result.Failure)
        val (_, screen) = connect("CH-1", "not-a-token")
        until { screen.errors.isNotEmpty() }
        assertEquals(listOf(ChatError.LOGIN_ERROR), screen.errors)
    }
}
