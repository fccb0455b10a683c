/*
 * PollScreen is composed directly with a poll built in the test, not fetched, and with a
 * PollRewardsViewModel taken from the Koin graph that signIn sets up. The test scrolls the single
 * scrollable list to each part in turn: the star row, the staff picker and the Send feedback
 * button. It then reads the ParamsAnswerPoll that the screen hands to onSendCustomPoll. The chosen
 * staff member travels in the answer's idAnswerText, next to the star answer's ids.
 */
package app.poll2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasScrollAction
import app.diary.viewmodel.PollRewardsViewModel
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.api.booking.Staff
import com.zalnerix.common.entities.api.polls.Answer
import com.zalnerix.common.entities.api.polls.ParamsAnswerPoll
import com.zalnerix.common.entities.api.polls.PollDataItem
import com.zalnerix.common.entities.api.polls.PollType
import com.zalnerix.common.entities.api.polls.Question
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendStandIn
import testing.RegisterComponentActivity
import testing.signInMember

/**
 * The rewards poll: nothing can be sent before a star is chosen; the stars, the staff member
 * highlighted and the answer whose icon is the stars go out together.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RewardsPollScreenTest {

    @get:Rule(order = 0)
    val componentActivity = RegisterComponentActivity()

    @get:Rule(order = 1)
    val compose = createComposeRule()

    private val backend = BackendStandIn().start()
    /**
     * Five star answers, r1 to r5, and two staff members; Luis Gil, tapped below, carries the id
     * s2.
     */
    private val poll = PollDataItem(
        "p9", PollType.EXPERIENCE_SURVEY_REWARDS.id,
        listOf(Question("q1", "How did you feel?", (1..5).map { Answer("r$it", "$it stars", icon = it) })),
        staffAvailable = listOf(Staff("s1", "Ana", "Ruiz"), Staff("s2", "Luis", "Gil"))
    )

    @Before
    fun signIn() {
        signInMember(backend)
    }

    @After
    fun tearDown() {
        backend.stop()
        stopKoin()
    }

    @Test
    fun theStarsAndTheStaffHighlightedAreSentTogether() {
        val sent = mutableListOf<ParamsAnswerPoll>()
        compose.setContent {
            PollScreen(
                data = poll,
                formatDate = "dd/MM/yyyy",
                timeZoneData = TimeZoneData("UTC"),
                onClickClose = {},
                onSendCustomPoll = { sent += it },
                onClickSkipPoll = {},
                mainColor = Color.Blue,
                secondaryColor = Color.White,
                viewModel = GlobalContext.get().get<PollRewardsViewModel>()
            )
        }
        // onNode requires exactly one scrollable node, the screen's list; each step scrolls it so
        // the target is composed and in view.
        val list = compose.onNode(hasScrollAction())
        list.performScrollToNode(hasText("Send feedback"))
        // no star chosen yet: nothing can be sent
        compose.onNodeWithText("Send feedback").assertIsNotEnabled()

        list.performScrollToNode(hasText("How would you rate it?"))
        // the five stars: the tappable nodes with no text of their own, after the close icon
        val fourth = compose.onAllNodes(hasClickAction() and !hasText("", substring = true))
            .fetchSemanticsNodes().takeLast(5)[3]
        // Index 3 of the last five is the fourth star, which the final assertion expects as r4.
        compose.onNode(androidx.compose.ui.test.SemanticsMatcher("fourth star") { it.id == fourth.id }).performClick()

        list.performScrollToNode(hasText("Highlight a member of staff"))
        // Tapping the heading opens the staff list; Luis Gil is then scrolled to and chosen.
        compose.onNodeWithText("Highlight a member of staff").performClick()
        list.performScrollToNode(hasText("Luis Gil"))
        compose.onNodeWithText("Luis Gil").performClick()

        list.performScrollToNode(hasText("Send feedback"))
        // assertIsEnabled returns the same node, so the click runs only if the check passed.
        compose.onNodeWithText("Send feedback").assertIsEnabled().performClick()

        // single() twice: exactly one submission holding exactly one answer.
        val answer = sent.single().answers.single()
        assertEquals("q1" to "r4", answer.idQuestion to answer.idAnswer)
        // The highlighted staff member's id travels in idAnswerText.
        assertEquals("s2", answer.idAnswerText)
    }
}
