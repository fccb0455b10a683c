/*
 * Runs PlayerExerciseComponent on a Robolectric activity. One test feeds player states straight
 * into PlayerEventListener and counts ActionListener.onStart calls. The other gives setupMedia
 * both a web and a video URL and checks which view is shown and loaded after a tap. tearDown
 * releases the player and stops Koin.
 */
package app.player

import android.app.Activity
import android.view.View
import android.webkit.WebView
import app.messaging.ActionListener
import com.google.android.exoplayer2.Player
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.commonfunctions.ui.PlayerExerciseComponent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlayerEventListenerTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val component = PlayerExerciseComponent(activity, null)

    @After fun tearDown() {
        component.releasePlayer()
        stopKoin()
    }

    @Suppress("DEPRECATION")
    @Test
    fun onlyReadyAndPlayingStartsTheExerciseAndNoListenerIsNoCrash() {
        var starts = 0
        component.listener = object : ActionListener {
            override fun onStart() { starts++ }
            override fun onStop() {}
            override fun onMessage(message: String) {}
        }
        val listener = PlayerEventListener(component)

        // Of the four calls, only the third one (playing, ready, with a listener set) is expected
        // to start; the last one runs with listener null and must not throw.
        listener.onPlayerStateChanged(false, Player.STATE_READY)
        listener.onPlayerStateChanged(true, Player.STATE_BUFFERING)
        listener.onPlayerStateChanged(true, Player.STATE_READY)
        component.listener = null
        listener.onPlayerStateChanged(true, Player.STATE_READY)

        assertEquals(1, starts)
    }

    @Test
    fun aWebUrlWinsOverTheVideoAndOpensOnTap() {
        component.setupMedia(webViewUrl = "https://video.gymapp.example/1", videoUrlParam = "https://video.gymapp.example/1.mp4")

        // The tap on the preview frame is what loads the page into the web view.
        component.findViewById<View>(R.id.frame_preview_workout_details)!!.performClick()

        val webView = component.findViewById<WebView>(R.id.webview_player_video)!!
        assertEquals(View.VISIBLE, webView.visibility)
        assertEquals(View.GONE, component.playIcon.visibility)
        // ShadowWebView records the last URL passed to loadUrl, so this checks that the web URL
        // was loaded, not the video one.
        assertEquals("https://video.gymapp.example/1", shadowOf(webView).lastLoadedUrl)
    }
}
