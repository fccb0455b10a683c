// Stand-in for R8's name of ExoPlayer's binary search seeker (its SeekTimestampConverter is protected in
// exoplayer-core) as ui.callbacks.CallbackDispatcher implements it: d_2, the converter of a seek time in
// microseconds to the searched target (e).
package m8;

public interface a_2 {
    interface d_2 {
        long e(long timeUs);
    }
}
