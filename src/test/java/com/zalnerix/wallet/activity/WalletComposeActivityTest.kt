package com.zalnerix.wallet.activity

import android.net.Uri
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
import testing.signedInMember

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WalletComposeActivityTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var backend: BackendStandIn

    @After
    fun tearDown() {
        backend.stop()
        stopKoin()
    }

    private fun waitForText(text: String) = compose.waitUntil(10_000) {
        compose.onAllNodes(androidx.compose.ui.test.hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun showsCreditsAndPlanAndOpensThePaymentPage() {
        backend = signedInMember()
        backend.setWallet("member@gym.example", 12, "Premium plan", "Unlimited classes")
        ActivityScenario.launch(WalletComposeActivity::class.java).use { scenario ->
            waitForText("12")
            compose.onNodeWithText("Active plans").assertExists()
            compose.onNodeWithText("Premium plan").assertExists()

            compose.onNodeWithText("Plans and credits").performClick()

            scenario.onActivity { activity ->
                val started = shadowOf(activity).nextStartedActivity
                assertEquals(WebViewActivity::class.java.name, started.component!!.className)
                val url = Uri.parse(started.getStringExtra("URL_CUSTOM"))
                assertEquals("/redirect/credits/", url.path)
                assertEquals("1", url.getQueryParameter("centerId"))
                assertEquals(LoginPreferences(activity).getMemberId().toString(), url.getQueryParameter("memberId"))
            }
        }
    }

    @Test
    fun aMemberWithoutPlanSeesNoPlansTitle() {
        backend = signedInMember()
        backend.setWallet("member@gym.example", 3)
        ActivityScenario.launch(WalletComposeActivity::class.java).use {
            waitForText("3")
            compose.onNodeWithText("Active plans").assertDoesNotExist()
        }
    }

    @Test
    fun anExpiredSessionShowsNoCredits() {
        backend = signedInMember()
        LoginPreferences(RuntimeEnvironment.getApplication()).saveAccessToken("expired")
        ActivityScenario.launch(WalletComposeActivity::class.java).use {
            waitForText("--")
            compose.onNodeWithText("Active plans").assertDoesNotExist()
        }
    }
}
