// Stand-in for R8's name of ExoPlayer's player internals as the lambda that R8 merged into
// app.callbacks2.FragmentCallback (invoke, kind 1) reads them: the playback state's error (sink),
// handed to each listener (private in exoplayer-core).
package playback;

import com.google.android.exoplayer2.PlaybackException;

public final class PlayerHolder {
    public final PlaybackState playerState;

    public PlayerHolder(PlaybackState playerState) {
        this.playerState = playerState;
    }

    public static final class PlaybackState {
        public final PlaybackException sink;

        public PlaybackState(PlaybackException sink) {
            this.sink = sink;
        }
    }
}
