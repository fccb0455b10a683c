// Stand-in for R8's name of ExoPlayer's player as the merged listener events of ui.callbacks.CallbackDispatcher
// (invoke: y, D) and app.callbacks3.CallbackDispatcher (invoke kind 2: d, then t with the loading state) call
// it: b_2, the player's listener.
package com.google.android.exoplayer2;

public interface v_2 {
    interface b_2 {
        void y(Object value);

        void D(q_2 value);

        void d();

        void t(boolean isLoading);
    }
}
