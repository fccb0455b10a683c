// Stand-in for R8's name of ExoPlayer's video renderer event listener as app.tasks.TaskRunnable
// (cases 6, 7) calls it: the listener's called methods, and a_2, the event dispatcher holding it (b).
package x9;

import com.google.android.exoplayer2.decoder.DecoderCounters;

public interface r_2 {
    void d0(DecoderCounters counters);

    void a0(Exception error);

    final class a_2 {
        public final r_2 b;

        public a_2(r_2 b) {
            this.b = b;
        }
    }
}
