/*
 * Runs HomeActivity and AccountSelectorActivity, both Compose screens, under Robolectric with
 * native graphics so Compose can lay out and draw. The test seeds the device with two accounts and
 * a current centre: the signed-in member's token and a second member's token obtained through
 * LoginRepository. Home is used only to capture the intent its switch button starts. That intent
 * launches the selector, where choosing the other account's centre and confirming must rewrite the
 * stored token and centre id. The last assertions read those values back through Koin and a fresh
 * ProfileNameViewModel.
 */
package com.zalnerix.center.activities

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import app.prefs.LoginPreferences
import app.prefs.SelectedCenterPreferences
import app.prefs.TokenListPreferences
import app.repository.LoginRepository
import app.result.Result
import com.google.gson.Gson
import com.zalnerix.home.HomeActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import profile.progress.ProfileNameViewModel
import stubs.backend.BackendStandIn
import testing.signInMember

/** The my-centre tab's account switch opens the device's accounts; the one chosen becomes the app's account and centre. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountSelectorActivityTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val backend = BackendStandIn().start()

    @After
    fun tearDown() {
        backend.stop()
        stopKoin()
    }

    @Test
    fun theSwitchOpensTheAccountsAndTheChosenOneBecomesTheAppsAccount() {
        signInMember(backend)
        // The second member belongs to a centre with id 2 named Hillside, the centre the selector
        // lists and the id checked at the end.
        backend.addMember("other@gym.example", "other-password", "Robin", "Other", listOf(backend.addCenter(2, "Hillside")))
        val koin = GlobalContext.get()
        // Logs the second member in through the app's repository to get a real token; the cast and
        // single() require a successful login with exactly one account.
        val otherToken = runBlocking {
            (koin.get<LoginRepository>().login("other@gym.example", "other-password") as Result.Success).data.single().token
        }
        // the device keeps both accounts' tokens, the switch switched on
        val tokens = koin.get<TokenListPreferences>()
        // Writes the token list directly: a JSON array of both access tokens under tokenKey, and
        // flagKey set to true. apply updates the in-memory preferences at once, so later reads see
        // the change.
        tokens.preferences.edit()
            .putString(tokens.tokenKey, Gson().toJson(listOf(koin.get<LoginPreferences>().getAccessToken(), otherToken)))
            .putBoolean(tokens.flagKey, true).apply()
        // The first account's centre is the current selection, so a later id of 2 can only come
        // from the switch.
        koin.get<SelectedCenterPreferences>().apply { setCenterId("1"); setCenterName("Centre") }

        var selector: Intent? = null
        ActivityScenario.launch(HomeActivity::class.java).use { home ->
            compose.waitUntil(5_000) {
                // Waits for at least two nodes carrying the Selected semantics key, as selectable
                // tab items do; index 1 below is the second of them.
                compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Selected)).fetchSemanticsNodes().size >= 2
            }
            compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Selected))[1].performClick()
            compose.waitUntil(5_000) { compose.onAllNodes(hasText("Switch account")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Switch account").performClick()
            compose.waitForIdle()
            // The switch's intent is recorded instead of run, and is launched below as the
            // selector's own scenario.
            home.onActivity { selector = shadowOf(it).nextStartedActivity }
        }
        assertEquals(AccountSelectorActivity::class.java.name, selector!!.component?.className)

        ActivityScenario.launch<AccountSelectorActivity>(selector).use { scenario ->
            compose.waitUntil(5_000) { compose.onAllNodes(hasText("Hillside")).fetchSemanticsNodes().isNotEmpty() }
            // no account chosen yet: nothing to access
            compose.onNodeWithText("Access the account").assertIsNotEnabled()
            // The account is chosen by tapping its centre's name.
            compose.onNodeWithText("Hillside").performClick()
            compose.onNodeWithText("Access the account").performClick()
            var started: Intent? = null
            compose.waitUntil(5_000) {
                // nextStartedActivity hands out each recorded intent only once, so the first
                // non-null one is kept across polls.
                scenario.onActivity { started = started ?: shadowOf(it).nextStartedActivity }
                started != null
            }
            assertEquals(HomeActivity::class.java.name, started!!.component?.className)
        }
        // The stored access token is now the second member's.
        assertEquals(otherToken, koin.get<LoginPreferences>().getAccessToken())
        assertEquals("2", koin.get<SelectedCenterPreferences>().getCenterId())
        // the chosen account's settings are the app's now: home's profile header has its member's name
        assertEquals("Robin Other", ProfileNameViewModel(koin.get()).state.value.profileName)
    }
}
