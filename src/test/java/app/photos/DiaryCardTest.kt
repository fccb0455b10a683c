/*
 * Each test renders one home card through the compose rule against a BackendStandIn seeded for the
 * signed-in MEMBER. It waits for text that appears once the card has loaded, clicks, and checks
 * the HomeAction values the card passed to its action callback. The actions list collects those
 * values: show and the Toolbar test both append to it, and the assertions read it by position or
 * with single(). JUnit builds a new instance for each test, so the backend, the sections and
 * actions start fresh each time, and tearDown stops the backend and Koin before the next test.
 */
package app.photos

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.home.HomeAction
import app.repository.RewardsRepository
import app.repository.SettingsRepository
import app.ui.components.Toolbar
import com.zalnerix.common.entities.api.home.AssistantProgressData
import com.zalnerix.common.entities.api.home.DiaryActivityActions
import com.zalnerix.common.entities.api.home.DiaryActivityDataItem
import com.zalnerix.common.entities.api.reward.redeemAvailable.RedeemProduct
import com.zalnerix.common.entities.uimodel.customapp.HomeTabCustomizationType
import com.zalnerix.common.entities.uimodel.customapp.HomeTabSection
import org.junit.After
import kotlinx.coroutines.runBlocking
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
import stubs.backend.addReward
import stubs.backend.addRewardPoints
import testing.MEMBER
import testing.RegisterComponentActivity
import testing.resetKoinComposeDefaults
import testing.signInMember

/**
 * The diary tab's cards with the member's day from the stand-in: the booked activities of the
 * diary card (a tap opens the booking), the section's own card when the diary is empty, the
 * induction assistant's progress under the tab's header; the rewards card (RewardsHome): the
 * points and the rewards requested once the tutorial is done, its start button before.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DiaryCardTest {

    /**
     * Order 0 makes this the outer rule, so it is applied before the compose rule at order 1
     * creates its activity.
     */
    @get:Rule(order = 0)
    val componentActivity = RegisterComponentActivity()

    @get:Rule(order = 1)
    val compose = createComposeRule()

    private val backend = BackendStandIn().start()
    /**
     * The card title and first button text are what the empty-diary test waits for and clicks.
     */
    private val diary = HomeTabSection(
        HomeTabCustomizationType.DIARY, 1, true, name = "My diary", cardTitle = "Nothing booked yet",
        button1Text = "Book a class"
    )
    private val actions = mutableListOf<HomeAction>()

    @Before
    fun signIn() {
        signInMember(backend)
        resetKoinComposeDefaults()
    }

    @After
    fun tearDown() {
        backend.stop()
        stopKoin()
    }

    /**
     * Composes DiaryCard with the given section; its action callback records into actions, which
     * is all the tests observe of it.
     */
    private fun show(section: HomeTabSection) = compose.setContent {
        DiaryCard(section, Color.Blue, Color.White, false, { actions.add(it) }, {})
    }

    /**
     * With substring = true, any node whose text contains the string matches; the wait polls for
     * up to 10 s and fails the test with a timeout if the text never shows.
     */
    private fun awaitText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun anEmptyDiaryShowsTheSectionsCardAndItsButtonOpensTheBookings() {
        show(diary)

        awaitText("Nothing booked yet")
        compose.onNodeWithText("Book a class").performClick()

        // single() also fails if the click produced no action or more than one.
        assertEquals(HomeAction.ElbeMexEvent(null), actions.single())
    }

    @Test
    fun thePendingInductionShowsTheAssistantsProgress() {
        backend.diary.setAssistantProgress(MEMBER, AssistantProgressData(40, 2, 5))
        // Renders the Toolbar on its own, not DiaryCard, with its callback feeding the same
        // actions list.
        compose.setContent {
            Toolbar(isResponse = false, changeHeight = true, primaryColor = Color.Blue, secondaryColor = Color.White) { actions.add(it) }
        }

        awaitText("2 of 5 tasks completed")
        compose.onNodeWithText("Your induction").performClick()

        assertEquals(HomeAction.BraveVanEvent, actions.single())
    }

    /**
     * Its cardTitle is what the before-tutorial test waits for, and its button2Text is asserted
     * absent there.
     */
    private val rewards = HomeTabSection(
        HomeTabCustomizationType.REWARDS, 2, true, name = "My rewards", cardTitle = "Earn points",
        cardSubtitle = "Train and earn", button1Text = "Invite a friend", button2Text = "Go to rewards"
    )

    @Test
    fun theRewardsCardShowsThePointsAndARequestedRewardOpensIt() {
        // Seeded before show, so the card finds the points and the redeemed reward when it first
        // loads.
        backend.addRewardPoints(MEMBER, 500, "Welcome points")
        backend.addReward(RedeemProduct(7, "Water bottle", "A steel bottle", null, 300, 2))
        // Marking the tutorial done is the step the last test leaves out, so here the card shows
        // its points and rewards instead of the start button.
        GlobalContext.get().get<SettingsRepository>().setTutorialDone()
        // Redeems the product with id 7 through the app's own repository, blocking until it
        // returns, so the reward is already requested when the card is composed.
        runBlocking { GlobalContext.get().get<RewardsRepository>().redeem(7) }
        show(rewards)

        awaitText("Water bottle")
        // No substring flag here: a node must read exactly 200.
        compose.onNodeWithText("200").assertExists()
        compose.onNodeWithText("Show details").performClick()
        compose.onNodeWithText("Points earned").performClick()

        // The cast throws if the first action is of another type; the two clicks above must
        // produce their actions in this order.
        assertEquals("Water bottle", (actions[0] as HomeAction.RedeemSelectedEvent).redeem.name)
        assertEquals(HomeAction.RewardsEvent, actions[1])
    }

    @Test
    fun beforeTheTutorialTheRewardsCardOnlyOffersToStart() {
        backend.addRewardPoints(MEMBER, 500, "Welcome points")
        show(rewards)

        awaitText("Earn points")
        // With no tutorial done and no reward, neither the points row nor the second button
        // exists.
        compose.onNodeWithText("Points earned").assertDoesNotExist()
        compose.onNodeWithText("Go to rewards").assertDoesNotExist()
        compose.onNodeWithText("Start").performClick()

        assertEquals(HomeAction.RewardsHomeEvent, actions.single())
    }
}
