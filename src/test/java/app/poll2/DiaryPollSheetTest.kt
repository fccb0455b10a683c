/*
 * Each test adds polls for MEMBER to the backend, launches the whole HomeActivity and drives the
 * poll sheet it opens. It then waits with waitFor until backend.polls.answers holds what was sent.
 * Sign-in and the want-polls preference are set in @Before, before any launch, so home starts with
 * them. The sequence tests answer one poll and then check what the next sheet shows, telling the
 * two sheets apart by question text, studio text or the Send button's enabled state.
 */
package app.poll2

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import app.prefs.SettingsPreferences
import com.zalnerix.common.entities.api.polls.Answer
import com.zalnerix.common.entities.api.polls.PollDataItem
import com.zalnerix.common.entities.api.polls.PollInfoDetailData
import com.zalnerix.common.entities.api.polls.PollType
import com.zalnerix.common.entities.api.polls.Question
import com.zalnerix.home.HomeActivity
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
import testing.MEMBER
import testing.resetKoinComposeDefaults
import testing.signInMember
import testing.waitFor

/**
 * Polls from home: a member who wants polls opens home on the diary tab, the active poll comes up in
 * its sheet, and the answers sent from it reach the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DiaryPollSheetTest {

    /**
     * The empty rule sets no content; it finds the compose hierarchy of whichever activity
     * ActivityScenario launches.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val backend = BackendStandIn().start()

    @Before
    fun signIn() {
        signInMember(backend)
        resetKoinComposeDefaults()
        // The preference key is read from SettingsPreferences itself, so the test follows whatever
        // name that class uses.
        val settings = GlobalContext.get().get<SettingsPreferences>()
        settings.prefs.edit().putBoolean(settings.memberPermissionWantPollsKey, true).apply()
    }

    @After
    fun tearDown() {
        backend.stop()
        stopKoin()
    }

    @Test
    fun thePollAnsweredInTheDiarySheetReachesTheStandIn() {
        backend.polls.addPoll(
            MEMBER,
            PollDataItem("p9", PollType.CUSTOM_POLL.id, listOf(Question("q1", "Was the gym clean?", listOf(Answer("a1", "Yes"), Answer("a2", "No")))))
        )
        // use closes the scenario when the block ends, even when an assertion fails.
        ActivityScenario.launch(HomeActivity::class.java).use {
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("Was the gym clean?")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("No").performClick()
            // The and isEnabled() matcher keeps the wait going until the button has turned
            // enabled, not merely until it exists.
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("Send survey") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Send survey").performClick()
            // the answers are collected and sent off the main thread, each step resumed on it
            waitFor { backend.polls.answers[MEMBER].orEmpty().isNotEmpty() }

            // answers is keyed by member; single() requires exactly one submission.
            assertEquals(listOf("q1" to "a2"), backend.polls.answers[MEMBER]!!.single().answers.map { it.idQuestion to it.idAnswer })
        }
    }

    /** The our-centre poll's slider, 1 to 10: the score the member sets is the answer sent. */
    @Test
    fun theOurCentrePollSendsTheScoreTheSliderIsSetTo() {
        // Ten answers, n1 to n10, labelled 1 to 10, each with its own number as icon.
        val scores = (1..10).map { Answer("n$it", "$it", icon = it) }
        backend.polls.addPoll(MEMBER, PollDataItem("p3", PollType.OUR_CENTER.id, listOf(Question("q1", "Recommend us?", scores))))
        ActivityScenario.launch(HomeActivity::class.java).use {
            // The slider is the node that exposes the SetProgress action; onNode fails if more
            // than one node does.
            val slider = SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress)
            compose.waitUntil(10_000) { compose.onAllNodes(slider).fetchSemanticsNodes().isNotEmpty() }
            // Setting progress 2f is expected to select n2, the answer labelled 2.
            compose.onNode(slider).performSemanticsAction(SemanticsActions.SetProgress) { it(2f) }
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("Send survey") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Send survey").performClick()
            waitFor { backend.polls.answers[MEMBER].orEmpty().isNotEmpty() }

            assertEquals(listOf("q1" to "n2"), backend.polls.answers[MEMBER]!!.single().answers.map { it.idQuestion to it.idAnswer })
        }
    }

    /** Two custom polls pending: once the first is answered, the sheet asks the second one's questions. */
    @Test
    fun theNextCustomPollAfterOneAnsweredShowsItsOwnQuestions() {
        // Both polls share the same answers, so only their questions tell the two sheets apart.
        val yesNo = listOf(Answer("a1", "Yes"), Answer("a2", "No"))
        backend.polls.addPoll(MEMBER, PollDataItem("p1", PollType.CUSTOM_POLL.id, listOf(Question("q1", "Was the gym clean?", yesNo))))
        backend.polls.addPoll(MEMBER, PollDataItem("p2", PollType.CUSTOM_POLL.id, listOf(Question("q2", "Was the coach kind?", yesNo))))
        ActivityScenario.launch(HomeActivity::class.java).use {
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("Was the gym clean?")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("No").performClick()
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("Send survey") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Send survey").performClick()

            compose.waitUntil(10_000) { compose.onAllNodes(hasText("Was the coach kind?")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Yes").performClick()
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("Send survey") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Send survey").performClick()
            // Waits for both submissions, not just the first.
            waitFor { backend.polls.answers[MEMBER].orEmpty().size == 2 }

            // The polls are answered in the order they were added.
            assertEquals(listOf("p1", "p2"), backend.polls.answers[MEMBER]!!.map { it.idPoll })
        }
    }

    /** Two class polls pending: the second opens with no star chosen, so the first one's rating can't be sent as its answer. */
    @Test
    fun theNextClassPollAfterOneRatedOpensWithNoStarChosen() {
        val stars = listOf(Question("q1", "How was it?", (1..5).map { Answer("s$it", "$it stars", icon = it) }))
        // The studio names are what tell the two class polls apart on screen.
        backend.polls.addPoll(MEMBER, PollDataItem("p1", PollType.TODAY_CLASS.id, stars, PollInfoDetailData("2030-01-15T18:30:00", "2030-01-15T19:15:00", "Studio 2", "Ana")))
        backend.polls.addPoll(MEMBER, PollDataItem("p2", PollType.TODAY_CLASS.id, stars, PollInfoDetailData("2030-01-16T18:30:00", "2030-01-16T19:15:00", "Studio 5", "Ana")))
        ActivityScenario.launch(HomeActivity::class.java).use {
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("Studio 2")).fetchSemanticsNodes().isNotEmpty() }
            // Clickable nodes inside the dialog other than Send and Skip; the stars are taken to
            // be the last five of these in tree order.
            val starNodes = compose.onAllNodes(hasClickAction() and hasAnyAncestor(isDialog()) and !hasText("Send survey") and !hasText("Skip survey"))
                .fetchSemanticsNodes().takeLast(5)
            // Index 3 of the five is the fourth star; matching on node id picks that single node
            // even though it has no text.
            compose.onNode(SemanticsMatcher("fourth star") { it.id == starNodes[3].id }).performClick()
            // performScrollTo brings the button into view in the sheet before the click.
            compose.onNodeWithText("Send survey").performScrollTo().performClick()

            compose.waitUntil(10_000) { compose.onAllNodes(hasText("Studio 5")).fetchSemanticsNodes().isNotEmpty() }
            // A disabled Send on the second poll shows that no star was carried over from the
            // first.
            compose.onNodeWithText("Send survey").assertIsNotEnabled()
        }
    }

    /** Two our-centre polls pending: the second opens with no score chosen, so the first one's score can't be sent as its answer. */
    @Test
    fun theNextOurCentrePollAfterOneScoredOpensWithNoScoreChosen() {
        // One question list shared by both polls, so their sheets look identical.
        val scores = listOf(Question("q1", "Recommend us?", (1..10).map { Answer("n$it", "$it", icon = it) }))
        backend.polls.addPoll(MEMBER, PollDataItem("p1", PollType.OUR_CENTER.id, scores))
        backend.polls.addPoll(MEMBER, PollDataItem("p2", PollType.OUR_CENTER.id, scores))
        ActivityScenario.launch(HomeActivity::class.java).use {
            val slider = SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress)
            compose.waitUntil(10_000) { compose.onAllNodes(slider).fetchSemanticsNodes().isNotEmpty() }
            // 7f sets a score on the first poll only.
            compose.onNode(slider).performSemanticsAction(SemanticsActions.SetProgress) { it(7f) }
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("Send survey") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Send survey").performClick()
            // Waits for the first poll's answer before looking for the second sheet.
            waitFor { backend.polls.answers[MEMBER].orEmpty().isNotEmpty() }

            // both polls read alike, so the second one shows itself only by its Send turning disabled
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("Send survey") and !isEnabled()).fetchSemanticsNodes().isNotEmpty() }
            // Only p1 has been sent, so the second poll was not submitted with the first one's
            // score.
            assertEquals(listOf("p1"), backend.polls.answers[MEMBER]!!.map { it.idPoll })
        }
    }
}
