package com.zalnerix.rewards.activities

import android.os.Looper
import android.content.Intent
import android.view.View
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.diary.viewmodel.TabDiaryViewModel
import app.home.HomeAction
import app.navigation2.NavigationActionHandler
import app.repository.RewardsRepository
import app.repository.SettingsRepository
import app.result.Result
import com.zalnerix.common.entities.api.reward.redeemAvailable.RedeemProduct
import com.zalnerix.home.HomeActivity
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
import stubs.backend.addReward
import stubs.backend.addRewardPoints
import stubs.backend.addReferral
import com.zalnerix.rewards.activities.RewardsTutorialActivity
import testing.MEMBER
import testing.signedInMember

/** RewardsActivity opened the way the home screen routes there, on its nav graph, with the stand-in's rewards. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RewardsActivityTest {

    /**
     * Empty rule: it launches nothing itself and works with the activities the tests start through
     * ActivityScenario.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var backend: BackendStandIn

    @Before
    fun setUp() {
        backend = signedInMember()
        // 500 points to start with: enough for the 300-point bottle, not for the 1000-point month.
        backend.addRewardPoints(MEMBER, 500, "Welcome points")
        // The fifth argument is the price shown as "300 points"; redeeming it takes 500 to 200.
        backend.addReward(RedeemProduct(7, "Water bottle", "A steel bottle", null, 300, 2))
        backend.addReward(RedeemProduct(8, "Month free", "One free month", null, 1000, 5))
        // Marks the tutorial done on the device, so the rewards route goes straight to
        // RewardsActivity.
        GlobalContext.get().get<SettingsRepository>().setTutorialDone()
        // the service knows it too: the diary's refresh stores the stand-in's settings over the device's
        backend.members.getValue(MEMBER).let { it.settings = it.settings.copy(isTutorialDone = true) }
    }

    @After
    fun tearDown() {
        backend.stop()
        stopKoin()
    }

    /** The intent the home screen's NavigationActionHandler starts for [action]. */
    private fun routed(action: HomeAction): Intent {
        lateinit var started: Intent
        ActivityScenario.launch(HomeActivity::class.java).use { scenario ->
            shadowOf(Looper.getMainLooper()).idle()
            scenario.onActivity { home ->
                NavigationActionHandler(home, GlobalContext.get().get<TabDiaryViewModel>())(action)
                // Taken before the scenario closes Home; the caller launches it on its own.
                started = shadowOf(home).nextStartedActivity
            }
        }
        return started
    }

    /**
     * Polls for up to 10 seconds until at least one semantics node has this text.
     */
    private fun waitForText(text: String) = compose.waitUntil(10_000) {
        compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun theRewardsRouteListsTheRewardsOffered() {
        val intent = routed(HomeAction.RewardsEvent)
        // The rewards action must start RewardsActivity itself, with no tutorial in between.
        assertEquals(RewardsActivity::class.java.name, intent.component?.className)
        ActivityScenario.launch<RewardsActivity>(intent).use {
            waitForText("Water bottle")
            compose.onNodeWithText("Month free").assertExists()
            compose.onNodeWithText("300 points").assertExists()
        }
    }

    @Test
    fun aRewardCostingMoreThanThePointsCannotBeRequested() {
        ActivityScenario.launch<RewardsActivity>(routed(HomeAction.RewardsEvent)).use {
            waitForText("Month free")
            compose.onNodeWithText("Month free").performClick()
            waitForText("One free month")
            // At 500 points the 1000-point reward's button shows the not-enough text and must be
            // disabled.
            compose.onNodeWithText("You don't have enough points for this reward").assertIsNotEnabled()
        }
    }

    @Test
    fun theRewardsHomeShowsTheMembersPoints() {
        ActivityScenario.launch<RewardsActivity>(routed(HomeAction.RewardsHomeEvent)).use {
            waitForText("500 points")
        }
    }

    @Test
    fun aRequestedRewardLowersThePointsAndShowsInTheHistory() {
        ActivityScenario.launch<RewardsActivity>(routed(HomeAction.RewardsEvent)).use {
            waitForText("Water bottle")
            compose.onNodeWithText("Water bottle").performClick()
            waitForText("A steel bottle")
            compose.onNodeWithText("Request rewards").performClick()
            waitForText("Your reward has been requested. Collect it at your centre.")
        }
        // Launched afresh, so the points and history are loaded again after the request.
        ActivityScenario.launch<RewardsActivity>(routed(HomeAction.RewardsHomeEvent)).use {
            // 500 minus the bottle's 300.
            waitForText("200 points")
            compose.onNodeWithText("Water bottle").assertExists()
            compose.onNodeWithText("Points history").performClick()
            waitForText("Welcome points")
            // The history shows the welcome entry and the bottle's request.
            compose.onNodeWithText("Water bottle").assertExists()
        }
    }

    @Test
    fun theReferralsListThePeopleTheMemberBrought() {
        // A 0-point Ambassador entry carrying the member's link; no points are added.
        backend.addRewardPoints(MEMBER, 0, "Ambassador", "https://gym.example/join/alex")
        // The referral's type "MEMBER" must show as "Member of the centre".
        backend.addReferral(MEMBER, "Sam Friend", "MEMBER")
        ActivityScenario.launch<RewardsActivity>(routed(HomeAction.RewardsHomeEvent)).use {
            waitForText("Referrals")
            compose.onNodeWithText("Referrals").performClick()
            waitForText("Sam Friend")
            compose.onNodeWithText("Member of the centre").assertExists()
        }
    }

    @Test
    fun theReferralsShareTheAmbassadorLinkAsTheCentreGaveIt() {
        backend.addRewardPoints(MEMBER, 0, "Ambassador", "https://gym.example/join/alex")
        ActivityScenario.launch<RewardsActivity>(routed(HomeAction.RewardsHomeEvent)).use {
            waitForText("Referrals")
            compose.onNodeWithText("Referrals").performClick()
            waitForText("Share my link")
            compose.onNodeWithText("Share my link").performClick()
            compose.waitForIdle()
        }
        // The share goes through a chooser started from the application context, whose shadow
        // records it; the intent being shared is wrapped in the chooser's EXTRA_INTENT.
        val chooser = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://gym.example/join/alex", shared.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun beforeTheTutorialIsDoneTheRewardsOpenTheTutorialWhoseCloseGoesOnToThem() {
        val settings = GlobalContext.get().get<SettingsRepository>()
        settings.saveSettings(settings.getSettings().copy(isTutorialDone = false))
        backend.members.getValue(MEMBER).let { it.settings = it.settings.copy(isTutorialDone = false) }
        val intent = routed(HomeAction.RewardsEvent)
        // With the tutorial not done, the rewards route starts the tutorial instead.
        assertEquals(RewardsTutorialActivity::class.java.name, intent.component?.className)
        ActivityScenario.launch<RewardsTutorialActivity>(intent).use { scenario ->
            waitForText("View tutorial")
            compose.onNodeWithText("View tutorial").performClick()
            waitForText("Train and take part to earn points.")
            // its pages swiped through, then the last one's close: the tutorial marked done, on to the rewards
            for (message in listOf("Train and take part to earn points.", "Share your link with friends and earn more points.", "Send your link from any app on your phone.")) {
                compose.onNodeWithText(message).performTouchInput { swipeLeft() }
                compose.waitForIdle()
            }
            waitForText("Follow your points and requested rewards at any time.")
            // On the last page the first enabled clickable node is taken as the close.
            compose.onAllNodes(hasClickAction() and isEnabled()).onFirst().performClick()
            var finishing = false
            // Polls the activity's isFinishing through onActivity for up to 10 seconds.
            compose.waitUntil(10_000) { scenario.onActivity { finishing = it.isFinishing }; finishing }
        }
        val started = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertEquals(RewardsActivity::class.java.name, started?.component?.className)
        assertEquals(true, backend.members.getValue(MEMBER).settings.isTutorialDone)
    }

    /** The tutorial's welcome names the centre's welcome gift in points. */
    @Test
    fun theTutorialWelcomeNamesTheWelcomeGiftPoints() {
        val settings = GlobalContext.get().get<SettingsRepository>()
        val gift = settings.getSettings().rewardsAppSetting.copy(pointsWelcomeGitfMember = 50)
        settings.saveSettings(settings.getSettings().copy(isTutorialDone = false, rewardsAppSetting = gift))
        backend.members.getValue(MEMBER).let { it.settings = it.settings.copy(isTutorialDone = false, rewardsAppSetting = gift) }
        ActivityScenario.launch<RewardsTutorialActivity>(routed(HomeAction.RewardsEvent)).use { scenario ->
            waitForText("View tutorial")
            // the header is a view (AndroidViewBinding), so its text is looked for among the views
            scenario.onActivity { activity ->
                val shown = ArrayList<View>()
                activity.window.decorView.findViewsWithText(shown, "We give you 50 points as a welcome gift", View.FIND_VIEWS_WITH_TEXT)
                // Exactly one view shows the gift text, with 50 filled in.
                assertEquals(1, shown.size)
            }
        }
    }

    /** The home card's requested reward opens RewardsRequestedActivity; its cancel, once done, closes it. */
    @Test
    fun aRequestedRewardOpenedFromHomeCanBeCancelled() {
        val rewards = GlobalContext.get().get<RewardsRepository>()
        // Redeems reward 7 through the repository in the test thread. single() then requires
        // exactly one requested reward, and the cast fails the test if the settings call did not
        // succeed.
        val requested = runBlocking {
            rewards.redeem(7)
            (rewards.getRewardsSettings() as Result.Success).data.listRedeem.single()
        }
        val intent = routed(HomeAction.RedeemSelectedEvent(requested))
        // The RedeemSelectedEvent route must start RewardsRequestedActivity.
        assertEquals(RewardsRequestedActivity::class.java.name, intent.component?.className)
        ActivityScenario.launch<RewardsRequestedActivity>(intent).use { scenario ->
            waitForText("Cancel request")
            compose.onNodeWithText("A steel bottle").assertExists()
            compose.onNodeWithText("Cancel request").performClick()
            waitForText("Yes")
            compose.onNodeWithText("Yes").performClick()
            var finishing = false
            compose.waitUntil(10_000) {
                scenario.onActivity { finishing = it.isFinishing }
                // The wait also ends when "Try again" shows, so a failed cancel fails the
                // assertion below at once instead of waiting out the timeout.
                finishing || compose.onAllNodes(hasText("Try again")).fetchSemanticsNodes().isNotEmpty()
            }
            assertEquals(true, finishing)
        }
    }
}
