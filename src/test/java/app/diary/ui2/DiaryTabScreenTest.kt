/*
 * Launches HomeActivity with ActivityScenario against BackendStandIn and drives the diary tab
 * through Compose semantics. Each test seeds the backend with sections, an ad, a routine or centre
 * permissions, then waits up to ten seconds for a text that proves the tab loaded. It then clicks
 * and reads the started activity from the Robolectric shadow. signIn sets up one diary section and
 * one booked Spinning class, which tests replace or extend. Several tests set permissions both
 * locally and on the backend member, since the tab's refresh stores the fetched settings.
 */
package app.diary.ui2

import com.zalnerix.common.entities.api.ads.AdsData
import com.zalnerix.common.entities.api.ads.AdsType
import com.zalnerix.common.ui.activities.WebViewActivity
import android.content.Intent
import android.view.View
import app.repository.SettingsRepository
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.CenterPermissionDataSettings
import com.zalnerix.wallet.activity.WalletComposeActivity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import com.zalnerix.training.trainingsession.activity.TrainingActivity
import androidx.test.core.app.ActivityScenario
import com.zalnerix.common.entities.api.customapp.CustomAppDto
import com.zalnerix.common.entities.api.customapp.HomeCustomization
import com.zalnerix.common.entities.api.customapp.Section
import com.zalnerix.common.entities.api.home.DiaryActivityActions
import com.zalnerix.common.entities.api.home.DiaryActivityDataItem
import com.zalnerix.common.entities.api.obsalin.AssignRoutine
import com.zalnerix.common.entities.api.training.workout.RoutineSession
import com.zalnerix.common.entities.api.training.Session
import com.zalnerix.common.entities.uimodel.elbemex.ElbeMexAction
import com.zalnerix.elbemex.ui.activities.ElbeMexActivity
import com.zalnerix.home.HomeActivity
import com.zalnerix.rewards.activities.RewardsTutorialActivity
import com.zalnerix.facerecognition.ui.activities.FaceRecognitionActivity
import androidx.lifecycle.Lifecycle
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
import testing.resetKoinComposeDefaults
import testing.signInMember

/**
 * Home opens on the diary tab, which shows the custom app's sections with the member's day
 * from the stand-in; a booked activity opens its booking, the training card the member's plan.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DiaryTabScreenTest {

    /**
     * An empty rule, since each test launches HomeActivity itself through ActivityScenario; the
     * rule only supplies the Compose test API for that activity.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Started at construction; tearDown stops it after each test.
     */
    private val backend = BackendStandIn().start()
    /**
     * Set by signIn and used as the key for the routine assignment.
     */
    private var memberId = 0

    @Before
    fun signIn() {
        memberId = signInMember(backend)
        resetKoinComposeDefaults()
        backend.setCustomApp(CustomAppDto(
            start = HomeCustomization("Home", listOf(Section(1, 1, true, name = "My diary", button1Text = "Book a class")))
        ))
        // The item's first value, 7, and its date are what the booking intent carries in the first
        // test; 45 and the other fields are not asserted.
        backend.diary.addDiaryActivity(
            MEMBER,
            DiaryActivityDataItem(7, 70, DiaryActivityActions.ACTIVITY.id, "Spinning", null, "2030-01-15T18:30:00", 45, null, null, null, null)
        )
    }

    @After
    fun tearDown() {
        backend.stop()
        stopKoin()
    }

    @Test
    fun theDiaryTabShowsTheMembersDayAndAnActivityOpensItsBooking() {
        // and the member's training plan under the diary: a routine assigned
        backend.setCustomApp(CustomAppDto(start = HomeCustomization("Home", listOf(
            Section(1, 1, true, name = "My diary", button1Text = "Book a class"), Section(2, 2, true, name = "My training")))))
        // addObjective's result is handed to addRoutine, which ties "Full body" to the "Gain
        // strength" goal shown on the card; the routine has one session, which gives "0/1
        // sessions".
        backend.training.addRoutine(backend.training.addObjective(1, "Gain strength"), "Full body",
            RoutineSession(7, "Gain strength", null, null, listOf(Session(1, emptyList(), emptyList(), emptyList()))))
        // Keyed by memberId from signInMember, linking the signed-in member to routine 7.
        backend.training.assigned[memberId] = AssignRoutine(memberId, 1, 7)
        ActivityScenario.launch(HomeActivity::class.java).use { scenario ->
            compose.waitUntil(10_000) { compose.onAllNodesWithText("Spinning").fetchSemanticsNodes().isNotEmpty() }
            // Both the section name from the custom app and the item's action label appear once
            // the day is loaded.
            compose.onNodeWithText("My diary").assertExists()
            compose.onNodeWithText("See booking").assertExists()
            compose.onNodeWithText("Spinning").performClick()
            compose.waitForIdle()

            // nextStartedActivity hands out each started intent once, so the later read gets only
            // what the training card starts.
            var started: Intent? = null
            scenario.onActivity { started = shadowOf(it).nextStartedActivity }
            assertEquals(ElbeMexActivity::class.java.name, started!!.component!!.className)
            // The booking action must carry the diary item's 7 and its date, compared by equals.
            @Suppress("DEPRECATION")
            assertEquals(ElbeMexAction(7, "2030-01-15T18:30:00"), started!!.getParcelableExtra<ElbeMexAction>("elbeMexAction"))

            // the training card's tap (OpenTrainingAction: TrainingEvent) opens the plan
            compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText("My training"))
            // The card may fill in only after the scroll brings it into view, hence a second wait.
            compose.waitUntil(10_000) { compose.onAllNodesWithText("Full body").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Goal: Gain strength").assertExists()
            // One session in the routine and none completed in the seed gives 0/1.
            compose.onNodeWithText("0/1 sessions").assertExists()
            compose.onNodeWithText("Full body").performScrollTo().performClick()
            compose.waitForIdle()
            scenario.onActivity { started = shadowOf(it).nextStartedActivity }
            assertEquals(TrainingActivity::class.java.name, started!!.component!!.className)
        }
    }

    @Test
    fun theCentresAdShowsOverTheTabAndOnceClosedIsNotShownAgain() {
        // A web ad for the member whose button text is "See the offer"; the test clicks that text.
        backend.diary.setAd(MEMBER, AdsData("ad1", AdsType.WEB.id, null, "https://offers.example/spring", "See the offer", null))
        ActivityScenario.launch(HomeActivity::class.java).use { scenario ->
            compose.waitUntil(10_000) { compose.onAllNodesWithText("See the offer").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("See the offer").performClick()
            compose.waitForIdle()

            var started: Intent? = null
            scenario.onActivity { started = shadowOf(it).nextStartedActivity }
            // Clicking the ad opens its URL in WebViewActivity through the URL_CUSTOM extra.
            assertEquals(WebViewActivity::class.java.name, started!!.component!!.className)
            assertEquals("https://offers.example/spring", started!!.getStringExtra("URL_CUSTOM"))
        }
        // the tab opened again: the same ad is not shown over it
        ActivityScenario.launch(HomeActivity::class.java).use {
            // Spinning proves the tab loaded, and waitForIdle lets any ad compose, so the absence
            // check that follows is not made too early.
            compose.waitUntil(10_000) { compose.onAllNodesWithText("Spinning").fetchSemanticsNodes().isNotEmpty() }
            compose.waitForIdle()
            compose.onNodeWithText("See the offer").assertDoesNotExist()
        }
    }

    /** A section ad for the classes: its button opens the class timetable. */
    @Test
    fun aSectionAdForTheClassesOpensTheTimetable() {
        // Unlike the web ad this has no URL; its third value, 1, is the section the button leads
        // to, and the started activity is ElbeMexActivity.
        backend.diary.setAd(MEMBER, AdsData("ad2", AdsType.SECTION.id, 1, null, "Book a class now", null))
        ActivityScenario.launch(HomeActivity::class.java).use { scenario ->
            compose.waitUntil(10_000) { compose.onAllNodesWithText("Book a class now").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Book a class now").performClick()
            compose.waitForIdle()

            var started: Intent? = null
            scenario.onActivity { started = shadowOf(it).nextStartedActivity }
            assertEquals(ElbeMexActivity::class.java.name, started!!.component!!.className)
        }
    }

    /** The header's wallet button (a centre with loyalty and credits) opens the wallet, as the other tabs' headers do. */
    @Test
    fun theHeadersWalletButtonOpensTheWallet() {
        // Loyalty and service credits are both turned on, locally and on the backend, before
        // HomeActivity starts.
        val settings = GlobalContext.get().get<SettingsRepository>()
        settings.saveSettings(
            settings.getSettings().copy(centerPermission = CenterPermissionDataSettings(isActiveLoyalty = true, isActiveServiceCredits = true))
        )
        // the stand-in's settings too: the tab's refresh stores them over the device's
        backend.members.getValue(MEMBER).let { it.settings = it.settings.copy(centerPermission = settings.getSettings().centerPermission) }
        ActivityScenario.launch(HomeActivity::class.java).use { scenario ->
            compose.waitUntil(10_000) { compose.onAllNodesWithText("Spinning").fetchSemanticsNodes().isNotEmpty() }

            var started: Intent? = null
            scenario.onActivity {
                // The wallet button is a View in the activity's layout, not a Compose node, so it
                // is found by id and clicked inside onActivity.
                it.findViewById<View>(R.id.btn_wallet)!!.performClick()
                started = shadowOf(it).nextStartedActivity
            }
            assertEquals(WalletComposeActivity::class.java.name, started!!.component!!.className)
        }
    }

    /** A member of a centre with rewards who has not done their tutorial: the diary's reward prompt opens it, on to the rewards; back, the diary shows. */
    @Test
    fun theRewardPromptOpensTheRewardsTutorialAndTheDiaryShowsOnComingBack() {
        val settings = GlobalContext.get().get<SettingsRepository>()
        // Only rewards for members is on; the same permission goes to both the local settings and
        // the backend member.
        val permission = CenterPermissionDataSettings(isActiveRewardForMembers = true)
        settings.saveSettings(settings.getSettings().copy(centerPermission = permission))
        backend.members.getValue(MEMBER).let { it.settings = it.settings.copy(centerPermission = permission) }
        ActivityScenario.launch(HomeActivity::class.java).use { scenario ->
            var tutorial: Intent? = null
            // Each pass drains the intents started so far and keeps the first
            // RewardsTutorialActivity one; the elvis stops further draining once it is found.
            // Intents drained before it are consumed and lost.
            compose.waitUntil(10_000) {
                scenario.onActivity { home ->
                    tutorial = tutorial ?: generateSequence { shadowOf(home).nextStartedActivity }
                        .firstOrNull { it.component?.className == RewardsTutorialActivity::class.java.name }
                }
                tutorial != null
            }
            // The tutorial is told to go on to the rewards afterwards, and the diary is not on
            // screen while it is open.
            assertEquals(true, tutorial!!.getBooleanExtra("openBeforeRewards", false))
            compose.onNodeWithText("Spinning").assertDoesNotExist()

            // Stopping and resuming the activity stands for coming back from the tutorial; after
            // that the diary's Spinning item must appear.
            scenario.moveToState(Lifecycle.State.CREATED)
            scenario.moveToState(Lifecycle.State.RESUMED)
            compose.waitUntil(10_000) { compose.onAllNodesWithText("Spinning").fetchSemanticsNodes().isNotEmpty() }
        }
    }

    /** A member of a centre with facial recognition and no photo: the diary's prompt's "Set up now" opens the face set-up. */
    @Test
    fun theFacePromptsSetUpNowOpensFaceRecognition() {
        // Here the permission is set only on the backend member, so the prompt depends on the
        // settings the tab fetches.
        backend.members.getValue(MEMBER).let {
            it.settings = it.settings.copy(centerPermission = CenterPermissionDataSettings(isActiveFacialRecognition = true))
        }
        ActivityScenario.launch(HomeActivity::class.java).use { scenario ->
            compose.waitUntil(10_000) { compose.onAllNodesWithText("Set up now").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Set up now").performClick()
            compose.waitForIdle()

            var started: Intent? = null
            scenario.onActivity { started = shadowOf(it).nextStartedActivity }
            assertEquals(FaceRecognitionActivity::class.java.name, started!!.component!!.className)
        }
    }
}
