package app.player

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.e0_2
import com.google.android.exoplayer2.p_2
import com.google.android.exoplayer2.q_2
import com.google.android.exoplayer2.u_2
import com.google.android.exoplayer2.v_2
import com.zalnerix.commonfunctions.ui.PlayerExerciseComponent
import g9.g0
import s9.i_2

/**
 * Player event callback whose only active handler starts the exercise listener once playback is
 * ready and playing.
 */
class PlayerEventListener(exerciseComponent: PlayerExerciseComponent) :
    v_2.b_2 {

    @JvmField
    val exerciseComponent = exerciseComponent

    override fun d() {
    }

    override fun t(isLoading: Boolean) {
    }

    override fun X(
        playbackState: Int,
        playWhenReady: Boolean
    ) {
        // Other playback states are ignored on purpose, so buffering or ending never triggers a
        // start.
        when (playbackState) {
            // 3 is the player's ready state
            3 -> {
                // Ready alone is not enough; paused-but-ready must not signal a start.
                if (playWhenReady) {
                    // A missing listener on the component is swallowed so player events never
                    // crash playback.
                    try {
                        exerciseComponent.listener.onStart()
                    } catch (e: NullPointerException) {
                    }
                }
            }
        }
    }

    /**
     * Playback errors are dropped here and do not reach the exercise listener.
     */
    override fun r(error: ExoPlaybackException) {

    }

    override fun l(reason: Int) {
    }

    override fun u(reason: v_2.a_2) {
    }

    override fun G(
        trackGroups: g0,
        trackSelections: i_2
    ) {
    }

    override fun J(mediaItems: v_2.c_2) {
    }

    override fun s(error: e0_2) {
    }

    override fun N(mode: Int) {
    }

    override fun T(
        playlistMetadata: p_2,
        mediaItems: Int
    ) {
    }

    override fun g0(reason: u_2) {
    }

    override fun R(shuffleModeEnabled: Int) {
    }

    override fun j0(enable: Boolean) {
    }

    override fun F(shuffleModeEnabled: Boolean) {
    }

    override fun D(metadata: q_2) {
    }

    override fun h() {
    }

    override fun v(reason: Int, playWhenReady: Boolean) {
    }

    override fun b() {
    }

    override fun e0() {
    }

    override fun y(state: Int) {
    }

    override fun C(
        playbackState: Int,
        playbackRate: v_2.e,
        playerState: v_2.e
    ) {
    }
}
