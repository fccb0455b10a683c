/*
 * setUp starts BackendStandIn and signs a member in. Each test then seeds the backend's chat part,
 * sending messages through a real ChatClient connection as a staff member, before building
 * MyChatViewModel by hand. The view model takes three instances from Koin plus a ChatRepository
 * built over the application context. Its results arrive asynchronously in uiState, so every check
 * waits in until, which pumps the main looper. tearDown stops Koin and the backend and clears
 * ConversationsService before the next test.
 */
package chat.viewmodels

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.chat.ChatClient
import app.chat.ChatDelegate
import app.chat.ChatError
import app.chat.MessageSendCallback
import app.chat.network.ChatApi
import app.chat.repository.ChatRepository
import app.repository.ConversationActiveRepository
import com.twilio.conversations.ConversationsService
import com.zalnerix.common.entities.uimodel.chat.Message
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendStandIn
import testing.MEMBER
import testing.signInMember

/**
 * The chat tab's data: the member's conversations of the chat service with their last
 * message and the staff categories, loaded from the backend stand-in by MyChatViewModel, the search
 * over the loaded lists, and the error state when there is nothing to show.
 */
@RunWith(RobolectricTestRunner::class)
class MyChatViewModelTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val backend = BackendStandIn()

    @Before
    fun setUp() {
        backend.start()
        signInMember(backend)
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
        ConversationsService.clear()
    }

    /**
     * Only the ChatRepository is built here; the other arguments are resolved from Koin by type.
     */
    private fun viewModel(): MyChatViewModel {
        val koin = GlobalContext.get()
        return MyChatViewModel(
            koin.get(), koin.get(),
            ChatRepository(context, koin.get<ChatApi>(), koin.get()),
            koin.get<ConversationActiveRepository>()
        )
    }

    /**
     * Pumps the main looper for up to 5 seconds until condition holds, then asserts it, so a
     * timeout fails with "condition not met" instead of passing.
     */
    private fun until(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!condition() && System.currentTimeMillis() < deadline) ShadowLooper.idleMainLooper()
        assertTrue("condition not met", condition())
    }

    /** The professional [staff] writes [text] in [conversation] through the chat client. */
    private fun staffWrites(conversation: String, staff: String, text: String) {
        var connected = false
        var sent = false
        val chat = ChatClient(context, conversation)
        chat.connect(backend.chat.staffToken(staff), object : ChatDelegate {
            override fun onConnected() { connected = true }
            override fun onChatError(error: ChatError) {}
            override fun onMessageReceived(message: Message) {}
            override fun onAttributeFetched(attribute: String?) {}
            override fun onTokenExpired() {}
            override fun onMessageSent() { sent = true }
        })
        // chat.conversation is read with !! below, so the send waits for onConnected first.
        until { connected }
        chat.conversation!!.prepareMessage().setBody(text).buildAndSend(MessageSendCallback(chat))
        // Waiting for onMessageSent makes sure CH-1 has its message before the view model loads.
        until { sent }
    }

    @Test
    fun theTabListsTheConversationsWithAMessageAndTheCategoriesAndSearchesTheConversations() {
        backend.chat.addProfessionalCategory(3, "Trainers")
        backend.chat.addProfessional(7, "coach.ana", 3)
        backend.chat.openConversation("CH-1", MEMBER, "coach.ana", 3)
        // CH-2 is opened with coach.ben, who was never added as a professional, and it gets no
        // message.
        backend.chat.openConversation("CH-2", MEMBER, "coach.ben", 3)
        staffWrites("CH-1", "coach.ana", "See you at six")

        val chat = viewModel()
        chat.initData()
        until { chat.uiState.value.conversations.isNotEmpty() && chat.uiState.value.categories.isNotEmpty() }

        // single(): only CH-1, the conversation with a message, is expected in the list.
        val conversation = chat.uiState.value.conversations.single()
        assertEquals("coach.ana", conversation.name)
        assertEquals("See you at six", conversation.message)
        assertEquals("Trainers", conversation.staffCategoryName)
        assertEquals(listOf("Trainers"), chat.uiState.value.categories.map { it.name })
        // The category carries its professionals, the new chat's list.
        val ana = chat.uiState.value.categories.single().staff.single()
        // The 7 given to addProfessional is expected both as the staff id and as the user id.
        assertEquals(listOf(7, 7), listOf(ana.idStaff, ana.idUser))
        assertEquals("Trainers", ana.category)

        // The only listed conversation is coach.ana's, so "BEN" matches nothing, while the
        // categories stay as they were.
        chat.launchFilterConversations("BEN")
        until { chat.uiState.value.conversations.isEmpty() }
        assertEquals(listOf("Trainers"), chat.uiState.value.categories.map { it.name })
        // An empty query brings back the whole loaded list.
        chat.launchFilterConversations("")
        until { chat.uiState.value.conversations.size == 1 }
    }

    @Test
    fun withNoConversationAndNoCategoryTheTabShowsTheError() {
        val chat = viewModel()
        chat.initData()
        // Nothing is seeded here, so with both lists empty the state is expected to carry
        // hasError.
        until { chat.uiState.value.hasError }
        assertTrue(chat.uiState.value.conversations.isEmpty())
    }
}
