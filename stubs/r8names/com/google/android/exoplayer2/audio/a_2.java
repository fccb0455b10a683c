// Stand-in for R8's name of ExoPlayer's AudioRendererEventListener as app.tasks.TaskRunnable (cases 3, 4)
// and app.tasks2.DispatchTask (kind 1) call it: the listener's called methods, and a_3, the event
// dispatcher holding the listener (b; private in exoplayer-core).
package com.google.android.exoplayer2.audio;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.decoder.DecoderCounters;

public interface a_2 {
    void E(String decoderName);

    void Z(Exception audioError);

    void P(@Nullable DecoderCounters counters);

    final class a_3 {
        public final a_2 b;

        public a_3(a_2 b) {
            this.b = b;
        }
    }
}
