/*
 * The poll is added to the backend for MEMBER in @Before and read back through
 * PollsRepository.searchPollActive, so the screen receives the item as the repository maps it. The
 * test answers the first question and checks that Send is disabled. It then answers the second,
 * waits for Send to turn enabled and clicks it. Finally it runs the main looper until the
 * onSendCustomPoll callback has filled sent.
 */
package app.poll2

import androidx.compose.ui.test.isEnabled
import android.os.Looper
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import app.data.polls.PollsRepository
import app.result.Result
import com.zalnerix.common.entities.api.polls.Answer
import com.zalnerix.common.entities.api.polls.ParamsAnswerPoll
import com.zalnerix.common.entities.api.polls.PollDataItem
import com.zalnerix.common.entities.api.polls.PollType
import com.zalnerix.common.entities.api.polls.Question
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendStandIn
import testing.MEMBER
import testing.RegisterComponentActivity
import testing.signInMember

/**
 * A custom poll from the backend stand-in, answered on its screen; the screen hands on the
 * answers chosen once every question is answered.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CustomPollScreenTest {

    @get:Rule(order = 0)
    val componentActivity = RegisterComponentActivity()

    @get:Rule(order = 1)
    val compose = createComposeRule()

    private val backend = BackendStandIn().start()
    /**
     * Two questions with two answers each; the ids q1/a1 and q2/b2 are what the final assertion
     * expects from choosing Yes and Evening.
     */
    private val poll = PollDataItem(
        "p4", PollType.CUSTOM_POLL.id, listOf(
            Question("q1", "Did you find a free machine?", listOf(Answer("a1", "Yes"), Answer("a2", "No"))),
            Question("q2", "When do you train?", listOf(Answer("b1", "Morning"), Answer("b2", "Evening")))
        )
    )

    @Before
    fun signIn() {
        signInMember(backend)
        backend.polls.addPoll(MEMBER, poll)
    }

    @After
    fun tearDown() {
        backend.stop()
        stopKoin()
    }

    @Test
    fun theSurveyIsSentOnlyOnceEveryQuestionIsAnswered() {
        val repository = GlobalContext.get().get<PollsRepository>()
        // The cast throws if the repository returns anything but Success, and single() fails
        // unless exactly one active poll comes back.
        val active = runBlocking { repository.searchPollActive() as Result.Success }.data.single()
        val sent = mutableListOf<ParamsAnswerPoll>()
        compose.setContent {
            showPollScreen(
                pollItem = active,
                onClickClose = {},
                onSendCustomPoll = { sent += it },
                onClickSkipPoll = {},
                idCenter = Color.Blue.value.toLong(),
                idMember = Color.White.value.toLong()
            )
        }
        compose.onNodeWithText("Did you find a free machine?").assertExists()
        compose.onNodeWithText("Yes").performClick()
        // onNode requires exactly one scrollable node, which is the poll's list.
        val list = compose.onNode(hasScrollAction())
        // Scrolled to first, so the button is composed and in view before its state is checked.
        list.performScrollToNode(hasText("Send survey"))
        // one question still unanswered: the survey can't be sent
        compose.onNodeWithText("Send survey").assertIsNotEnabled()

        list.performScrollToNode(hasText("Evening"))
        compose.onNodeWithText("Evening").performClick()
        list.performScrollToNode(hasText("Send survey"))
        // the answer chosen is stored off the main thread before the button follows it
        compose.waitUntil(5_000) {
            compose.onAllNodes(hasText("Send survey") and isEnabled()).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithText("Send survey").assertIsEnabled().performClick()
        // the answers are collected off the main thread, then handed on
        repeat(500) { if (sent.isEmpty()) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }

        // Yes maps to a1 for q1 and Evening to b2 for q2, in question order.
        assertEquals(listOf("q1" to "a1", "q2" to "b2"), sent.single().answers.map { it.idQuestion to it.idAnswer })
    }
}
