/*
 * Robolectric tests that drive DalvoTixActivity's Compose screen against a BackendStandIn loaded
 * with virtual classes, or against a MockWebServer in one case. Each test assigns backend before
 * it launches the activity, because tearDown stops that backend and then stops Koin so the next
 * test signs in with a fresh container. The waiting helpers step the paused main looper 100 ms at
 * a time inside compose.waitUntil, since the screen's loads and recompositions run only while
 * Robolectric's looper is advanced. The tests cover opening, playing and validating a class, the
 * back arrow, label contrast, premium gating, accent-insensitive search and a list answered
 * without categories.
 */
package com.zalnerix.dalvotix.ui.activity

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import app.repository.VirtualRepository
import app.result.Result
import com.zalnerix.common.entities.api.Video
import com.zalnerix.common.entities.api.VideoImage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendStandIn
import stubs.backend.addVirtualClass
import testing.labelContrast
import testing.signedInMember
import java.time.Duration

/**
 * NATIVE graphics mode makes Robolectric draw with its native graphics instead of stubbing drawing
 * out.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DalvoTixActivityTest {

    /**
     * An empty rule launches no activity; each test starts DalvoTixActivity itself through
     * ActivityScenario, and the rule finds whatever Compose content that activity shows.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var backend: BackendStandIn

    @After
    fun tearDown() {
        backend.stop()
        stopKoin()
    }

    /**
     * Each poll advances the main looper 100 ms so pending work runs, then checks for at least one
     * node with the text; waitUntil fails after 10 000 ms.
     */
    private fun waitForText(text: String) = compose.waitUntil(10_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    /** Waits until the button with text can be pressed (the screen enables it a second after the video opens). */
    private fun waitForEnabledButton(text: String) = compose.waitUntil(10_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // A disabled button still has a click action, so enablement is read from the absence of
        // the Disabled semantics key.
        compose.onAllNodes(hasText(text) and hasClickAction()).fetchSemanticsNodes()
            .any { SemanticsProperties.Disabled !in it.config }
    }

    /**
     * No address and isFree = false, so opening this video leads to the subscription prompt rather
     * than playback.
     */
    private val premium = Video(8, "Pilátes core", "Core work", null, isFree = false, image = VideoImage(""))

    /**
     * Three categories with one video each, ids 7, 8 and 9; only 7 and 9 carry an address.
     */
    private fun withClasses(): BackendStandIn = signedInMember().also {
        it.addVirtualClass("Yoga", Video(7, "Morning yoga", "Twenty minutes to wake up", "https://videos.gym.example/7", isFree = true, image = VideoImage("")))
        it.addVirtualClass("Pilates", premium)
        it.addVirtualClass("Cardio", Video(9, "Spinning", "Intervals", "https://videos.gym.example/9", isFree = true, image = VideoImage("")))
    }

    @Test
    fun opensAClassPlaysItAndValidatesIt() {
        backend = withClasses()
        // use closes the scenario at the end of the block, so the repository read below happens
        // after the activity is gone.
        ActivityScenario.launch(DalvoTixActivity::class.java).use { scenario ->
            waitForText("Morning yoga")
            compose.onNodeWithText("Yoga").assertExists()

            compose.onNodeWithText("Morning yoga").performClick()
            waitForText("Twenty minutes to wake up")

            // playing it opens the video's address in a Custom Tab; then the class can be validated
            compose.onNodeWithContentDescription("Video Preview").performClick()
            // nextStartedActivity pops the most recent Intent the shadow recorded, here the
            // ACTION_VIEW carrying video 7's address.
            scenario.onActivity { activity ->
                val played = shadowOf(activity).nextStartedActivity
                assertEquals(Intent.ACTION_VIEW, played.action)
                assertEquals("https://videos.gym.example/7", played.dataString)
            }
            waitForEnabledButton("Validate class")
            compose.onNodeWithText("Validate class").performClick()
            waitForText("Class validated")
        }
        // the list read again marks this class validated, and only it
        val listed = runBlocking { GlobalContext.get().get<VirtualRepository>().getDalvoTix() } as Result.Success
        assertEquals(listOf(7), listed.data.flatMap { it.categories.orEmpty() }.flatMap { it.videos }.filter { it.isValidated }.map { it.idVideo })
    }

    @Test
    fun theBackArrowOfAClassBringsTheListBack() {
        backend = withClasses()
        ActivityScenario.launch(DalvoTixActivity::class.java).use {
            waitForText("Morning yoga")
            compose.onNodeWithText("Morning yoga").performClick()
            waitForText("Twenty minutes to wake up")
            // the header's arrow: the one button with neither text nor description
            compose.onNode(hasClickAction() and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text)
                and SemanticsMatcher.keyNotDefined(SemanticsProperties.ContentDescription)).performClick()
            // Waits for the detail's description to disappear, not merely for any change.
            compose.waitUntil(10_000) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                compose.onAllNodes(hasText("Twenty minutes to wake up")).fetchSemanticsNodes().isEmpty()
            }
            // the list, with its search field, is back
            waitForText("Find")
        }
    }

    @Test
    fun theValidateButtonShownOffBeforeTheClassIsPlayedKeepsItsLabelReadable() {
        backend = withClasses()
        ActivityScenario.launch(DalvoTixActivity::class.java).use {
            waitForText("Morning yoga")
            compose.onNodeWithText("Morning yoga").performClick()
            waitForText("Validate class")
            val contrast = compose.onNodeWithText("Validate class").labelContrast()
            // 3:1 is the minimum contrast the label must reach.
            assertTrue("label contrast $contrast", contrast >= 3f)
        }
    }

    @Test
    fun aPremiumClassWithoutAddressAsksToSubscribe() {
        // Only the premium class is offered, so it is the single item to open.
        backend = signedInMember().also { it.addVirtualClass("Pilates", premium) }
        ActivityScenario.launch(DalvoTixActivity::class.java).use { scenario ->
            waitForText("Pilátes core")
            compose.onNodeWithText("Pilátes core").performClick()
            waitForText("Premium content")
            compose.onNodeWithText("Accept").performClick()
            scenario.onActivity { activity ->
                val opened = shadowOf(activity).nextStartedActivity
                assertEquals("com.zalnerix.common.ui.activities.WebViewActivity", opened.component!!.className)
                // the centre's page where plans are bought, for the member's centre
                assertEquals("1", android.net.Uri.parse(opened.getStringExtra("URL_CUSTOM")).getQueryParameter("centerId"))
            }
        }
    }

    @Test
    fun theSearchKeepsTheVideosWhoseTitleMatchesIgnoringAccents() {
        backend = withClasses()
        ActivityScenario.launch(DalvoTixActivity::class.java).use {
            waitForText("Morning yoga")
            // The query has no accent and is lower case, yet must match "Pilátes core"; the "Yoga"
            // category disappears along with its only video.
            compose.onNodeWithText("Find").performTextInput("pilates")
            waitForText("Pilátes core")
            compose.onNodeWithText("Morning yoga").assertDoesNotExist()
            compose.onNodeWithText("Yoga").assertDoesNotExist()
        }
    }

    @Test
    fun aListAnsweredWithoutCategoriesOpensEmpty() {
        backend = signedInMember()
        // a backend that answers the list with null categories
        val server = MockWebServer().apply { enqueue(MockResponse().setBody("{\"categories\":null}")); start() }
        // The property is set before launch and cleared in finally so it cannot carry over to
        // later tests in the same JVM.
        System.setProperty("tgcustom.backend", server.url("/").toString())
        try {
            ActivityScenario.launch(DalvoTixActivity::class.java).use {
                // Waits until the mock server has received at least one request, so the
                // null-categories answer was actually served before the list is checked.
                compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); server.requestCount > 0 }
                // the list stays open, with its search field and no class
                waitForText("Find")
            }
        } finally {
            System.clearProperty("tgcustom.backend")
            server.shutdown()
        }
    }
}
