// Stand-in for R8's name of an ExoPlayer class as ui.callbacks.CallbackDispatcher (its score f) hands it to
// the codec's check (none of its members is called).
package com.google.android.exoplayer2;

public final class m_2 {
}
