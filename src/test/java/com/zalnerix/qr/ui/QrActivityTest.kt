package com.zalnerix.qr.ui

import android.graphics.Color
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.test.core.app.ActivityScenario
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendStandIn
import testing.signedInMember

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QrActivityTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Nullable so teardown skips stopping it when the test fails before signedInMember returns.
     */
    private var backend: BackendStandIn? = null

    @After
    fun tearDown() {
        backend?.stop()
        stopKoin()
    }

    @Test
    fun showsTheDynamicQrTheBackendSends() {
        backend = signedInMember()
        ActivityScenario.launch(QrActivity::class.java).use {
            // Captures again on each poll for up to 10 seconds, until over 1000 sampled pixels are
            // dark.
            compose.waitUntil(10_000) { darkPixels() > 1000 }
            compose.onNodeWithText("My QR").assertExists()
        }
    }

    /** Pixels of the QR's black modules drawn on screen (the rest of the screen is light). */
    private fun darkPixels(): Int {
        val pixels = compose.onRoot().captureToImage().toPixelMap()
        var dark = 0
        // Samples every second column and row, a quarter of the screen, so 1000 sampled pixels
        // stand for about 4000 on screen.
        for (x in 0 until pixels.width step 2) for (y in 0 until pixels.height step 2) {
            val c = pixels[x, y]
            // Dark means all three channels below 0.2 on the 0 to 1 colour scale.
            if (c.red < 0.2f && c.green < 0.2f && c.blue < 0.2f) dark++
        }
        return dark
    }
}
