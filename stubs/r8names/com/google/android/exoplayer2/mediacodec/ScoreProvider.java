// Stand-in for R8's MediaCodecUtil.e (= MediaCodecUtil.ScoreProvider, package-private inside the served
// MediaCodecUtil, so R8's nested name can't be added there): ui.callbacks.CallbackDispatcher implements it
// (f, a codec's score: 1 takes the format, 0 not, -1 the query failed).
package com.google.android.exoplayer2.mediacodec;

import androidx.annotation.Nullable;

public interface ScoreProvider<T> {
    int f(@Nullable T value);
}
