// Stand-in for R8's name of an ExoPlayer holder as ui.callbacks.CallbackDispatcher's invoke (tag 4) reads
// it: the value (e) handed to the player listener's y.
package g8;

public final class a0_2 {
    public final Object e;

    public a0_2(Object e) {
        this.e = e;
    }
}
