// Stand-in for R8's name of an ExoPlayer class as ui.callbacks.CallbackDispatcher's invoke hands it to the
// player listener's D (none of its members is called).
package com.google.android.exoplayer2;

public final class q_2 {
}
