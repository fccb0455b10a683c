// Stand-in for R8's name of ExoPlayer's stream metadata as ui.callbacks.CallbackDispatcher (m8.a_2.d_2's e)
// reads it: the samples per second (e) and the total samples (j).
package m8;

public final class p_2 {
    public final int e;
    public final long j;

    public p_2(int e, long j) {
        this.e = e;
        this.j = j;
    }
}
