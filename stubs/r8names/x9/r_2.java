// Stand-in for R8's name of ExoPlayer's VideoRendererEventListener as app.tasks.TaskRunnable (cases 6, 7)
// reaches it: a_2, the event dispatcher (VideoRendererEventListener.EventDispatcher) holding the listener (b;
// private in exoplayer-core).
package x9;

import com.google.android.exoplayer2.video.VideoRendererEventListener;

public interface r_2 {
    final class a_2 {
        public final VideoRendererEventListener b;

        public a_2(VideoRendererEventListener b) {
            this.b = b;
        }
    }
}
