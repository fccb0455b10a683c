// Stand-in for R8's name of ExoPlayer's playback info as app.callbacks3.CallbackDispatcher's invoke
// (kind 2) reads it: whether the player is loading.
package playerstate;

public final class PlaybackSnapshot {
    public final boolean isLoading;

    public PlaybackSnapshot(boolean isLoading) {
        this.isLoading = isLoading;
    }
}
