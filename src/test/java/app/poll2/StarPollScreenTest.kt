/*
 * Two unrelated checks share the class. The first adds a today's-class poll for MEMBER and reads
 * it back through PollsRepository. It then composes the PollScreen form that takes
 * rewardsAppSetting and Long colours, chooses the fourth star and checks the answer handed on. The
 * second inflates two poll data-binding layouts under the app theme and compares their title text
 * colours with a fixed ARGB value.
 */
package app.poll2

import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.ui.graphics.Color
import androidx.test.core.app.ApplicationProvider
import app.ui.binding2.AbstractPollDetailsBinding
import app.ui.binding2.AbstractPollSliderBinding
import com.proyecto.elcomplex.tgcustom.R
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.data.polls.PollsRepository
import app.result.Result
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.api.polls.Answer
import com.zalnerix.common.entities.api.polls.ParamsAnswerPoll
import com.zalnerix.common.entities.api.polls.PollDataItem
import com.zalnerix.common.entities.api.polls.PollInfoDetailData
import com.zalnerix.common.entities.api.polls.PollType
import com.zalnerix.common.entities.api.polls.Question
import com.zalnerix.common.entities.api.reward.RewardsAppSetting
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
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendStandIn
import testing.MEMBER
import testing.RegisterComponentActivity
import testing.signInMember

/**
 * A today's-class poll from the stand-in rated with the stars: nothing can be sent before a
 * star is chosen; the answer whose icon is the stars chosen is handed on to be sent.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StarPollScreenTest {

    @get:Rule(order = 0)
    val componentActivity = RegisterComponentActivity()

    @get:Rule(order = 1)
    val compose = createComposeRule()

    private val backend = BackendStandIn().start()
    /**
     * The detail data carries the studio name that the first test checks for.
     */
    private val poll = PollDataItem(
        "p7", PollType.TODAY_CLASS.id,
        listOf(Question("q1", "How was it?", (1..5).map { Answer("s$it", "$it stars", icon = it) })),
        PollInfoDetailData("2030-01-15T18:30:00", "2030-01-15T19:15:00", "Studio 2", "Ana")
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
    fun theStarsChosenAreSentAsTheMatchingAnswer() {
        val repository = GlobalContext.get().get<PollsRepository>()
        // The cast throws on any Result but Success, and single() needs exactly one active poll.
        val active = runBlocking { repository.searchPollActive() as Result.Success }.data.single()
        val sent = mutableListOf<ParamsAnswerPoll>()
        compose.setContent {
            PollScreen(
                data = active,
                timeZoneData = TimeZoneData("UTC"),
                onClickClose = {},
                onSendCustomPoll = { sent += it!! },
                onClickSkipPoll = {},
                rewardsAppSetting = RewardsAppSetting(),
                primaryColor = Color.Blue.value.toLong(),
                secondaryColor = Color.White.value.toLong()
            )
        }
        compose.onNodeWithText("Studio 2").assertExists()
        // no star chosen yet: the survey can't be sent
        compose.onNodeWithText("Send survey").performScrollTo().assertIsNotEnabled()

        // No dialog filter is used here because the screen is composed directly; the stars are
        // taken to be the last five clickable nodes other than Send and Skip.
        val stars = compose.onAllNodes(hasClickAction() and !hasText("Send survey") and !hasText("Skip survey"))
            .fetchSemanticsNodes().takeLast(5)
        // Index 3 picks the fourth star, which the assertion expects as s4.
        compose.onNode(androidx.compose.ui.test.SemanticsMatcher("fourth star") { it.id == stars[3].id }).performClick()
        // The calls are chained: scroll into view, check enabled, then click.
        compose.onNodeWithText("Send survey").performScrollTo().assertIsEnabled().performClick()

        assertEquals(listOf("q1" to "s4"), sent.single().answers.map { it.idQuestion to it.idAnswer })
    }

    @Test
    fun thePollDialogsSkipLinksKeepTheirColour() {
        // Wrapping the application context in the app theme lets the inflated views resolve their
        // themed attributes.
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_MyApp)
        val binding = AbstractPollDetailsBinding.inflate(LayoutInflater.from(context))
        // executePendingBindings applies the binding expressions now instead of on the next frame,
        // so the colour read below reflects them.
        binding.executePendingBindings()
        // The Long literal is converted to Int to compare with the ARGB int that currentTextColor
        // returns.
        assertEquals(0xFF212121.toInt(), binding.title.currentTextColor)
        val slider = AbstractPollSliderBinding.inflate(LayoutInflater.from(context))
        slider.executePendingBindings()
        assertEquals(0xFF212121.toInt(), slider.title.currentTextColor)
    }
}
