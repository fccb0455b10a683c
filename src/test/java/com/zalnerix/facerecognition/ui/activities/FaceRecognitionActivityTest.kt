/*
 * Launches FaceRecognitionActivity against a signed-in BackendStandIn and checks which screen it
 * opens. Which screen appears depends on whether a photo was uploaded through
 * FaceRecognitionConfigViewModel before launch. Each test assigns backend, and tearDown stops it
 * together with Koin.
 */
package com.zalnerix.facerecognition.ui.activities

import android.content.Context
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.facerecognition2.FaceRecognitionConfigViewModel
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendStandIn
import testing.signedInMember

/** The face recognition screens, opened the way the home screen opens them. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FaceRecognitionActivityTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Assigned by each test, not at construction. tearDown reads it, so a test that fails before
     * the assignment also fails in teardown.
     */
    private lateinit var backend: BackendStandIn

    @After
    fun tearDown() {
        backend.stop()
        stopKoin()
    }

    /**
     * Polls the semantics tree for up to ten seconds. fetchSemanticsNodes is used because it
     * returns an empty list rather than throwing while the text is still absent.
     */
    private fun waitForText(text: String) = compose.waitUntil(10_000) {
        compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun withoutAFacialIdTheSetUpScreenOpens() {
        backend = signedInMember()
        ActivityScenario.launch(FaceRecognitionActivity::class.java).use {
            waitForText("Before you set up your facial ID")
            compose.onNodeWithText("Start").assertExists()
        }
    }

    @Test
    fun aConfiguredFacialIdCanBeReset() {
        backend = signedInMember()
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The file only needs to exist and hold some bytes for uploadPhoto to read.
        val file = File(context.cacheDir, "face.jpg").apply { writeBytes(byteArrayOf(9, 8, 7)) }
        val viewModel = GlobalContext.get().get<FaceRecognitionConfigViewModel>()
        var stored = false
        // The upload runs before launch, so the activity finds a configured facial ID when it
        // starts.
        viewModel.uploadPhoto(Uri.fromFile(file), context) { stored = true }
        // Up to 200 rounds, each advancing the main looper 50 ms and sleeping 25 ms, so that both
        // the background work and the callback can progress. Once stored is true the remaining
        // rounds do nothing.
        repeat(200) {
            if (!stored) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(25) }
        }

        ActivityScenario.launch(FaceRecognitionActivity::class.java).use {
            waitForText("Facial registry")
            // After a reset, the activity is expected to go back to the set-up screen.
            compose.onNodeWithText("Reset facial registry").performClick()
            waitForText("Before you set up your facial ID")
        }
    }
}
