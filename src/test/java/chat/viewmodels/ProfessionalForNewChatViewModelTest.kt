/*
 * setUp signs a member in and adds category 3 with professional 7 to BackendStandIn. The view
 * model is then given a fixed list of two professionals, plus three instances from Koin. The
 * search test runs SearchProfessionalsCoroutine in place. The other tests call
 * searchProfessionalsCoroutine with a professional id and wait, through until, for the LiveData it
 * answers on. The conversation id expected for a new chat is made from the member and the
 * professional, as in "CH-$MEMBER-7".
 */
package chat.viewmodels

import app.repository.ConversationActiveRepository
import com.twilio.conversations.ConversationsService
import com.zalnerix.common.entities.uimodel.chat.ProfessionalForNewChat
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendStandIn
import testing.MEMBER
import testing.signInMember

/**
 * Starting a chat with a professional: the search over the category's professionals, the
 * member's existing conversation with one looked up first, and a new conversation opened in the chat
 * service through the backend stand-in when there is none.
 */
@RunWith(RobolectricTestRunner::class)
class ProfessionalForNewChatViewModelTest {

    private val backend = BackendStandIn()
    private var idMember = 0

    @Before
    fun setUp() {
        backend.start()
        idMember = signInMember(backend)
        backend.chat.addProfessionalCategory(3, "Trainers")
        backend.chat.addProfessional(7, "coach.ana", 3)
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
        ConversationsService.clear()
    }

    /**
     * Ana Ruiz (7) matches the professional added in setUp; Ben Ito (8) exists only in this list.
     */
    private fun viewModel() = ProfessionalForNewChatViewModel(
        listOf(
            ProfessionalForNewChat(7, "Ana Ruiz", "Trainers", null),
            ProfessionalForNewChat(8, "Ben Ito", "Nutrition", null)
        ),
        GlobalContext.get().get(),
        GlobalContext.get().get<ConversationActiveRepository>(),
        GlobalContext.get().get()
    )

    private fun until(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!condition() && System.currentTimeMillis() < deadline) ShadowLooper.idleMainLooper()
        assertTrue("condition not met", condition())
    }

    @Test
    fun theSearchMatchesNameOrCategoryIgnoringCase() {
        val chat = viewModel()
        // "nutri" matches Ben Ito only through his category "Nutrition", in a different case.
        SearchProfessionalsCoroutine("nutri", chat).invoke()
        assertEquals(listOf("Ben Ito"), chat.professionalsLiveData.value!!.map { it.name })
        // An empty query gives back both professionals.
        SearchProfessionalsCoroutine("", chat).invoke()
        assertEquals(2, chat.professionalsLiveData.value!!.size)
    }

    @Test
    fun theScreensRequestLooksTheConversationUpThenStartsIt() {
        val chat = viewModel()
        var answers = 0
        // Counts each success emission; the observer stays attached, and every finished request
        // adds one.
        chat.success.observeForever { answers++ }
        chat.searchProfessionalsCoroutine(7)
        until { answers == 1 }
        // None yet: one more request for the same professional starts it.
        assertFalse(chat.isLastElement)
        // The position is expected to still give 7, and the next request uses the value of one
        // more call.
        assertEquals(7, chat.incrementProfessionalPosition())
        chat.searchProfessionalsCoroutine(chat.incrementProfessionalPosition()!!)
        until { answers == 2 }
        assertTrue(chat.isLastElement)
        // The conversation just opened comes back with its id and the category name of
        // professional 7.
        assertEquals("CH-$MEMBER-7", chat.resultDetailProfessional.value!!.id)
        assertEquals("Trainers", chat.resultDetailProfessional.value!!.staffCategoryName)
        // The chat service now holds exactly this one conversation for the member.
        assertEquals(listOf("CH-$MEMBER-7"), ConversationsService.conversationsOf(MEMBER))
        assertEquals(false, chat.isRetry.value)
    }

    @Test
    fun aConversationThatCannotBeStartedOffersTheRetry() {
        val chat = viewModel()
        // 99 is no professional added in setUp.
        chat.searchProfessionalsCoroutine(99)
        // The first request still reports success; only the second, which tries to open the
        // conversation, ends in the retry.
        until { chat.success.value == true }
        chat.searchProfessionalsCoroutine(99)
        until { chat.isRetry.value == true }
        assertFalse(chat.isLastElement)
        // No conversation was opened for the member.
        assertTrue(ConversationsService.conversationsOf(MEMBER).isEmpty())
    }
}
