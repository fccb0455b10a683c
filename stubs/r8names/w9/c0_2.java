// Stand-in for R8's name of ExoPlayer's Util as ui.callbacks.CallbackDispatcher (m8.a_2.d_2's e) calls it:
// i(value, min, max) clamps the value to [min, max] (the served Util's constrainValue).
package w9;

import com.google.android.exoplayer2.util.Util;

public final class c0_2 {
    private c0_2() {
    }

    public static long i(long value, long min, long max) {
        return Util.constrainValue(value, min, max);
    }
}
