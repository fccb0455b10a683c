// Stand-in for R8's name of ExoPlayer's codec info as ui.callbacks.CallbackDispatcher (its score f) calls
// it: c tells whether the codec takes the given format (throws when the decoder query fails).
package com.google.android.exoplayer2.mediacodec;

import com.google.android.exoplayer2.m_2;

public interface d_2 {
    boolean c(m_2 format) throws MediaCodecUtil.DecoderQueryException;
}
