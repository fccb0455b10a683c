/*
 * Listens to player events to tell an exercise component when playback actually starts. Only the
 * combined play-when-ready and playback-state callback does anything. When the player reaches the
 * ready state with playWhenReady set, it calls onStart on the component's listener. Every other
 * override has an empty body, so those events are received and dropped.
 */
package app.player

import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.zalnerix.commonfunctions.ui.PlayerExerciseComponent

class PlayerEventListener(exerciseComponent: PlayerExerciseComponent) :
    Player.Listener {

    @JvmField
    val exerciseComponent = exerciseComponent

    override fun onRenderedFirstFrame() {
    }

    override fun onIsLoadingChanged(isLoading: Boolean) {
    }

    @Deprecated("Player.Listener keeps it for the pair of values")
    override fun onPlayerStateChanged(
        playWhenReady: Boolean,
        playbackState: Int
    ) {
        // Any other state value falls through with no action. A ready state with playWhenReady
        // false, such as a paused player, is ignored as well.
        when (playbackState) {
            // 3 is the player's ready state
            3 -> {
                if (playWhenReady) {
                    try {
                        // The !! throws NullPointerException when no listener is set, and the
                        // catch below swallows it, so a missing listener is silently skipped. An
                        // NPE thrown inside onStart is swallowed the same way.
                        exerciseComponent.listener!!.onStart()
                    } catch (e: NullPointerException) {
                    }
                }
            }
        }
    }

    /**
     * From here on every override is empty, including onPlayWhenReadyChanged and
     * onPlaybackStateChanged. As a result, onStart is triggered only through the deprecated
     * combined callback above.
     */
    override fun onPlayerErrorChanged(error: PlaybackException?) {

    }

    override fun onPlaybackSuppressionReasonChanged(reason: Int) {
    }

    override fun onAvailableCommandsChanged(reason: Player.Commands) {
    }

    override fun onTracksChanged(
        trackGroups: Tracks
    ) {
    }

    override fun onPlaylistMetadataChanged(mediaItems: MediaMetadata) {
    }

    override fun onPlayerError(error: PlaybackException) {
    }

    override fun onRepeatModeChanged(mode: Int) {
    }

    override fun onTimelineChanged(
        playlistMetadata: Timeline,
        mediaItems: Int
    ) {
    }

    override fun onPlaybackParametersChanged(reason: PlaybackParameters) {
    }

    override fun onAudioSessionIdChanged(shuffleModeEnabled: Int) {
    }

    override fun onIsPlayingChanged(enable: Boolean) {
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
    }

    override fun onMediaMetadataChanged(metadata: MediaMetadata) {
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
    }

    override fun onPlaybackStateChanged(state: Int) {
    }

    override fun onPositionDiscontinuity(
        playbackRate: Player.PositionInfo,
        playerState: Player.PositionInfo,
        playbackState: Int
    ) {
    }
}
