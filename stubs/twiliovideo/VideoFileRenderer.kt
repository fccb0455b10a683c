// Stand-in for the WebRTC that com.twilio:video-android bundles (tvi.webrtc, not served) as the lambda
// that R8 merged into app.tasks.TaskRunnable (its default case) calls it: a(renderer, latch) tells the
// waiting thread the renderer is done, counting the latch down.
package tvi.webrtc

import java.util.concurrent.CountDownLatch

class VideoFileRenderer {
    companion object {
        @JvmStatic
        fun a(renderer: VideoFileRenderer, latch: CountDownLatch) {
            latch.countDown()
        }
    }
}
