/*
 * Drives WalletComposeActivity under Robolectric with native graphics against a BackendStandIn,
 * checking the credits and plan tab, the loyalty tab and the colours of their buttons. Each test
 * starts the backend and signs a member in, stores the centre's permissions through allow, seeds
 * wallet or points, then launches the activity and waits for text before asserting on nodes or on
 * the Intent the activity started. tearDown reads backend unconditionally, so every test must
 * assign it first or the lateinit read throws. The colour tests fetch the centre's appearance into
 * SettingsRepository before launch, so the screen is first composed with it.
 */
package com.zalnerix.wallet.activity

import android.net.Uri
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.zalnerix.common.ui.activities.WebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import app.prefs.LoginPreferences
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendStandIn
import stubs.backend.setWallet
import testing.signInMember
import testing.signedInMember
import app.repository.SettingsRepository
import com.zalnerix.common.entities.api.CenterPermissionDataSettings
import com.zalnerix.common.entities.api.MemberPermissionDataSettings
import com.zalnerix.rewards.activities.RewardsActivity
import com.zalnerix.rewards.activities.RewardsTutorialActivity
import org.koin.core.context.GlobalContext
import stubs.backend.addRewardPoints
import testing.MEMBER
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WalletComposeActivityTest {

    /**
     * Empty rule: ActivityScenario launches the activity, and the rule only finds and drives its
     * Compose hierarchy.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Each test builds its own backend, one of them with an extra member added before sign-in.
     */
    private lateinit var backend: BackendStandIn

    @After
    fun tearDown() {
        backend.stop()
        stopKoin()
    }

    /** The centre's rewards and premium (plans and credits) in the member's stored settings: the wallet's tabs. */
    private fun allow(rewards: Boolean = false, plans: Boolean = false, tutorialDone: Boolean = true) {
        // Reads SettingsRepository from the global Koin context, so Koin must already be running;
        // every test calls allow only after creating backend and signing in.
        val settings = GlobalContext.get().get<SettingsRepository>()
        // copy keeps the rest of the stored settings and replaces only the permissions and the
        // tutorial flag. plans sets both the centre's premium flag and the member's service flag,
        // so one argument turns the plans tab on from both sides.
        settings.saveSettings(
            settings.getSettings().copy(
                centerPermission = CenterPermissionDataSettings(isActiveRewardForMembers = rewards, isActivePremium = plans),
                memberPermission = MemberPermissionDataSettings(isActiveServicePremiun = plans),
                isTutorialDone = tutorialDone
            )
        )
    }

    /**
     * Polls for up to 10 000 ms. onAllNodes with isNotEmpty passes whether the text appears once
     * or several times, where a single-node lookup would fail on duplicates.
     */
    private fun waitForText(text: String) = compose.waitUntil(10_000) {
        compose.onAllNodes(androidx.compose.ui.test.hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun showsCreditsAndPlanAndOpensThePaymentPage() {
        // another member first: this member's id (2) is not the centre's (1)
        backend = BackendStandIn().start().also { it.addMember("first@gym.example", "pw"); signInMember(it) }
        // rewards stays false and tutorialDone stays true, so only the plans tab is enabled.
        allow(plans = true)
        // Seeds 12 credits and one plan with its description for the member's email;
        // waitForText("12") then proves the wallet load finished.
        backend.setWallet("member@gym.example", 12, "Premium plan", "Unlimited classes")
        ActivityScenario.launch(WalletComposeActivity::class.java).use { scenario ->
            waitForText("12")
            compose.onNodeWithText("Active plans").assertExists()
            compose.onNodeWithText("Premium plan").assertExists()

            // The click starts WebViewActivity instead of composing anything, so the check reads
            // Robolectric's record of started activities.
            compose.onNodeWithText("Plans and credits").performClick()

            scenario.onActivity { activity ->
                val started = shadowOf(activity).nextStartedActivity
                assertEquals(WebViewActivity::class.java.name, started.component!!.className)
                // The page arrives as a URL string in the "URL_CUSTOM" extra. Path and query
                // parameters are checked one by one, so the host and any other parameters don't
                // affect the test.
                val url = Uri.parse(started.getStringExtra("URL_CUSTOM"))
                assertEquals("/redirect/credits/", url.path)
                assertEquals("1", url.getQueryParameter("centerId"))
                // The expected memberId is read back from LoginPreferences rather than hard-coded,
                // so it matches whatever id sign-in stored.
                assertEquals(LoginPreferences(activity).getMemberId().toString(), url.getQueryParameter("memberId"))
            }
        }
    }

    @Test
    fun aMemberWithoutPlanSeesNoPlansTitle() {
        backend = signedInMember()
        allow(plans = true)
        // Seeds credits with no plan name, so once "3" is shown the "Active plans" title must be
        // absent.
        backend.setWallet("member@gym.example", 3)
        ActivityScenario.launch(WalletComposeActivity::class.java).use {
            waitForText("3")
            compose.onNodeWithText("Active plans").assertDoesNotExist()
        }
    }

    @Test
    fun anExpiredSessionShowsNoCredits() {
        backend = signedInMember()
        allow(plans = true)
        // Overwrites the stored access token after sign-in, so the wallet request is made with
        // "expired". The test then expects "--" where the credit count would be, and no plans
        // title.
        LoginPreferences(RuntimeEnvironment.getApplication()).saveAccessToken("expired")
        ActivityScenario.launch(WalletComposeActivity::class.java).use {
            waitForText("--")
            compose.onNodeWithText("Active plans").assertDoesNotExist()
        }
    }

    /** The loyalty card shows the member's points; its entries open the rewards (tutorial first until done). */
    @Test
    fun theLoyaltyTabShowsThePointsAndOpensTheRewards() {
        backend = signedInMember()
        // 250 is the value waitForText waits on. The 5 credits with a plan let the test switch tab
        // afterwards and find the plan.
        backend.addRewardPoints(MEMBER, 250, "Welcome points")
        backend.setWallet(MEMBER, 5, "Premium plan", "Unlimited classes")
        allow(rewards = true, plans = true)
        ActivityScenario.launch(WalletComposeActivity::class.java).use { scenario ->
            waitForText("250")
            compose.onNodeWithText("Points").assertExists()
            compose.onNodeWithText("Access to rewards").performClick()
            scenario.onActivity { activity ->
                val started = shadowOf(activity).nextStartedActivity
                assertEquals(RewardsActivity::class.java.name, started.component!!.className)
                // assertEquals against "" also fails if the extra is missing, because
                // getStringExtra would then return null.
                assertEquals("", started.getStringExtra("specificNavigation"))
            }
            // The tab label is "Plans & credits", not the "Plans and credits" button text of the
            // other tests. Waiting for "Premium plan" proves the tab switched.
            compose.onNodeWithText("Plans & credits").performClick()
            waitForText("Premium plan")
        }
    }

    @Test
    fun beforeTheTutorialTheRewardsEntryOpensTheTutorial() {
        backend = signedInMember()
        // tutorialDone = false sends the rewards entry to the tutorial. No wallet is seeded,
        // because only the loyalty tab is used.
        allow(rewards = true, tutorialDone = false)
        ActivityScenario.launch(WalletComposeActivity::class.java).use { scenario ->
            waitForText("Request a reward")
            compose.onNodeWithText("Request a reward").performClick()
            scenario.onActivity { activity ->
                val started = shadowOf(activity).nextStartedActivity
                assertEquals(RewardsTutorialActivity::class.java.name, started.component!!.className)
                // With false as the default, the assertion fails both when the extra is false and
                // when it is absent.
                assertEquals(true, started.getBooleanExtra("openBeforeRewards", false))
            }
        }
    }

    /** The colour drawn inside the button with this text (left of its text), as ARGB hex. */
    private fun buttonColour(text: String): String {
        // captureToImage relies on the class's NATIVE graphics mode. toPixelMap gives indexed
        // access by pixel.
        val pixels = compose.onNodeWithText(text).captureToImage().toPixelMap()
        // Samples one pixel at 5 % of the width and half the height, e.g. (10, 24) for a 200×48
        // capture, left of the label. Integer.toHexString of the signed ARGB int gives lowercase
        // digits, e.g. "ff2e7d32".
        return Integer.toHexString(pixels[pixels.width / 20, pixels.height / 2].toArgb())
    }

    /** Gives the centre its colour in the stand-in's custom app, fetched by the app as the home's refresh fetches it; answers it as ARGB hex. */
    private fun centresColour(): String {
        // The appearance is set on the backend, with null as its second argument.
        backend.setAppearance("#FF2E7D32", null)
        // updateCustomAppData is suspending, so runBlocking waits until the fetch has finished
        // before the activity launches. assertTrue stops the test if the fetch reports failure.
        assertTrue(runBlocking { GlobalContext.get().get<SettingsRepository>().customAppRepository.updateCustomAppData() })
        // The same colour written without "#" and in lowercase, which is the form buttonColour
        // returns.
        return "ff2e7d32"
    }

    @Test
    fun theLoyaltyTabDrawsItsAccessButtonInTheCentresColour() {
        backend = signedInMember()
        allow(rewards = true)
        // Called before launch so the colour is already in settings when the screen first
        // composes.
        val centres = centresColour()
        ActivityScenario.launch(WalletComposeActivity::class.java).use {
            waitForText("Access to rewards")
            assertEquals(centres, buttonColour("Access to rewards"))
        }
    }

    @Test
    fun thePlansTabDrawsItsPlansButtonInTheCentresColour() {
        backend = signedInMember()
        allow(plans = true)
        // Credits are seeded without a plan; only the button's colour is checked.
        backend.setWallet("member@gym.example", 12)
        val centres = centresColour()
        ActivityScenario.launch(WalletComposeActivity::class.java).use {
            waitForText("Plans and credits")
            assertEquals(centres, buttonColour("Plans and credits"))
        }
    }
}
