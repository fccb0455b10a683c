/*
 * Joins a one-to-one room and keeps the local tracks and the screen's controls in step with it.
 * The room is entered only through connect, which both joinRoom (bringing the token) and startCall
 * (bringing the tracks) call. Whichever of the two comes second does the connecting, and the other
 * returns early. The room's callbacks attach the other member's first video track to the primary
 * view and report a failed join or an unexpected drop to the view. hangUp sets hungUp before
 * anything else, so connect does nothing afterwards and the disconnect it causes shows no error.
 */
package videocall

import android.app.Activity
import android.content.Context
import app.chat.AudioSwitchProvider
import app.chat.CallHost
import app.chat.ConnectOptionsConfigurer
import arguments.VideoCallUiState
import com.twilio.video.ConnectOptions
import com.twilio.video.LocalAudioTrack
import com.twilio.video.LocalVideoTrack
import com.twilio.video.RemoteAudioTrack
import com.twilio.video.RemoteAudioTrackPublication
import com.twilio.video.RemoteDataTrack
import com.twilio.video.RemoteDataTrackPublication
import com.twilio.video.RemoteParticipant
import com.twilio.video.RemoteVideoTrack
import com.twilio.video.RemoteVideoTrackPublication
import com.twilio.video.Room
import com.twilio.video.TwilioException
import com.twilio.video.Video
import com.twilio.video.VideoView

/**
 * Runs a one-to-one call for [view]: the room joins with the call's token once the local camera and
 * microphone tracks exist (startCall, after the permissions), the controls switch the tracks, and
 * hanging up leaves the room and closes the screen. The remote video shows in [primaryVideoView],
 * the member's own in [thumbnailVideoView]. It is the call's CallHost: ConnectOptionsConfigurer publishes
 * its tracks on joining.
 */
class VideoCallManager(
    override val context: Context,
    private val primaryVideoView: VideoView,
    private val thumbnailVideoView: VideoView,
    private val view: VideoCallView
) : PlaceMapHost, Room.Listener, CallHost {

    /**
     * Set by joinRoom; without it connect returns at once.
     */
    private var roomToken: String? = null
    /**
     * Set by Video.connect and cleared only on a connect failure; while set, connect does not join
     * again.
     */
    private var room: Room? = null
    /**
     * Created once in startCall and exposed through CallHost so the join can publish it; released
     * in hangUp.
     */
    override var audioTrack: LocalAudioTrack? = null
        private set
    override var videoTrack: LocalVideoTrack? = null
        private set
    /**
     * True from hangUp until the next setup; connect checks it and so does onDisconnected.
     */
    private var hungUp = false
    /** The call's sound route, the speakerphone first: started with the tracks, active once in the room. */
    private val audioSwitch by lazy(AudioSwitchProvider(this))

    /**
     * Clears hungUp so the manager can connect again, and shows both controls as on.
     */
    override fun setup() {
        hungUp = false
        view.setVideoEnabled(true)
        view.setAudioEnabled(true)
    }

    /**
     * Called before startCall, this stores the token but connect returns because the tracks are
     * still null; startCall's own connect then joins.
     */
    override fun joinRoom(context: Context, roomToken: String?) {
        this.roomToken = roomToken
        connect(context)
    }

    /**
     * Uses the constructor's context, not one from the caller.
     */
    override fun join(state: VideoCallUiState) {
        joinRoom(context, state.roomToken)
    }

    /**
     * The tracks are made only when absent, so a repeated call reuses them; connect comes last so
     * the room is joined with both tracks already in place.
     */
    override fun startCall(context: Context) {
        if (audioTrack == null) audioTrack = LocalAudioTrack.create(context, true)
        if (videoTrack == null) videoTrack = LocalVideoTrack.create(context, true)
        videoTrack?.addSink(thumbnailVideoView)
        audioSwitch.start { _, _ -> }
        connect(context)
    }

    /** Connects once, when both the token and the local tracks are there. */
    private fun connect(context: Context) {
        // Example: joinRoom with a token before startCall sets roomToken and returns here on the
        // null audioTrack; startCall then creates both tracks, and this same check passes.
        val token = roomToken ?: return
        if (room != null || hungUp || audioTrack == null || videoTrack == null) return
        // This manager is the listener, so the Room callbacks below are what follow the join.
        room = Video.connect(context, ConnectOptions.Builder(token).also(ConnectOptionsConfigurer(this)).build(), this)
    }

    override fun resume() {
        // the camera comes back as the member left it
        videoTrack?.let { view.setVideoEnabled(it.isEnabled) }
    }

    /**
     * Nothing is paused: the tracks keep running while the screen is paused.
     */
    override fun pause() {}

    override fun hangUp() {
        // Set before disconnect so the onDisconnected that follows shows no error.
        hungUp = true
        room?.disconnect()
        // The audio switch is started only in startCall, which also creates audioTrack; the check
        // keeps the lazy switch from being built just to be stopped.
        if (audioTrack != null) audioSwitch.stop()
        audioTrack?.release()
        videoTrack?.release()
        (context as? Activity)?.finish()
    }

    override fun toggleVideo() {
        val track = videoTrack ?: return
        // Flips the track, then the view is given the track's own state rather than an assumed
        // one.
        track.enable(!track.isEnabled)
        view.setVideoEnabled(track.isEnabled)
    }

    override fun toggleAudio() {
        val track = audioTrack ?: return
        track.enable(!track.isEnabled)
        view.setAudioEnabled(track.isEnabled)
    }

    /**
     * The sound route becomes active only once the room is joined. Only participants who arrive
     * later get onParticipantConnected, so the one already in the room is handed to it here; only
     * the first is used, since the call is one-to-one.
     */
    override fun onConnected(room: Room) {
        audioSwitch.activate()
        room.remoteParticipants.firstOrNull()?.let { onParticipantConnected(room, it) }
        view.hideLoading()
    }

    /** Shows the other member's video once its track is subscribed. */
    private val participantListener = object : RemoteParticipant.Listener {
        override fun onAudioTrackPublished(remoteParticipant: RemoteParticipant, remoteAudioTrackPublication: RemoteAudioTrackPublication) {}
        override fun onAudioTrackUnpublished(remoteParticipant: RemoteParticipant, remoteAudioTrackPublication: RemoteAudioTrackPublication) {}
        override fun onAudioTrackSubscribed(remoteParticipant: RemoteParticipant, remoteAudioTrackPublication: RemoteAudioTrackPublication, remoteAudioTrack: RemoteAudioTrack) {}
        override fun onAudioTrackSubscriptionFailed(remoteParticipant: RemoteParticipant, remoteAudioTrackPublication: RemoteAudioTrackPublication, twilioException: TwilioException) {}
        override fun onAudioTrackUnsubscribed(remoteParticipant: RemoteParticipant, remoteAudioTrackPublication: RemoteAudioTrackPublication, remoteAudioTrack: RemoteAudioTrack) {}
        override fun onVideoTrackPublished(remoteParticipant: RemoteParticipant, remoteVideoTrackPublication: RemoteVideoTrackPublication) {}
        override fun onVideoTrackUnpublished(remoteParticipant: RemoteParticipant, remoteVideoTrackPublication: RemoteVideoTrackPublication) {}
        // Covers the track that was not yet subscribed when onParticipantConnected ran.
        override fun onVideoTrackSubscribed(remoteParticipant: RemoteParticipant, remoteVideoTrackPublication: RemoteVideoTrackPublication, remoteVideoTrack: RemoteVideoTrack) {
            remoteVideoTrack.addSink(primaryVideoView)
        }
        override fun onVideoTrackSubscriptionFailed(remoteParticipant: RemoteParticipant, remoteVideoTrackPublication: RemoteVideoTrackPublication, twilioException: TwilioException) {}
        override fun onVideoTrackUnsubscribed(remoteParticipant: RemoteParticipant, remoteVideoTrackPublication: RemoteVideoTrackPublication, remoteVideoTrack: RemoteVideoTrack) {}
        override fun onDataTrackPublished(remoteParticipant: RemoteParticipant, remoteDataTrackPublication: RemoteDataTrackPublication) {}
        override fun onDataTrackUnpublished(remoteParticipant: RemoteParticipant, remoteDataTrackPublication: RemoteDataTrackPublication) {}
        override fun onDataTrackSubscribed(remoteParticipant: RemoteParticipant, remoteDataTrackPublication: RemoteDataTrackPublication, remoteDataTrack: RemoteDataTrack) {}
        override fun onDataTrackSubscriptionFailed(remoteParticipant: RemoteParticipant, remoteDataTrackPublication: RemoteDataTrackPublication, twilioException: TwilioException) {}
        override fun onDataTrackUnsubscribed(remoteParticipant: RemoteParticipant, remoteDataTrackPublication: RemoteDataTrackPublication, remoteDataTrack: RemoteDataTrack) {}
        override fun onAudioTrackEnabled(remoteParticipant: RemoteParticipant, remoteAudioTrackPublication: RemoteAudioTrackPublication) {}
        override fun onAudioTrackDisabled(remoteParticipant: RemoteParticipant, remoteAudioTrackPublication: RemoteAudioTrackPublication) {}
        override fun onVideoTrackEnabled(remoteParticipant: RemoteParticipant, remoteVideoTrackPublication: RemoteVideoTrackPublication) {}
        override fun onVideoTrackDisabled(remoteParticipant: RemoteParticipant, remoteVideoTrackPublication: RemoteVideoTrackPublication) {}
    }

    override fun onParticipantConnected(room: Room, remoteParticipant: RemoteParticipant) {
        remoteParticipant.setListener(participantListener)
        // The track is null until subscribed; in that case participantListener adds the sink when
        // the subscription completes.
        remoteParticipant.remoteVideoTracks.firstOrNull()?.remoteVideoTrack?.addSink(primaryVideoView)
    }

    override fun onParticipantDisconnected(room: Room, remoteParticipant: RemoteParticipant) {
        // Detaches the same first track that was shown in the primary view.
        remoteParticipant.remoteVideoTracks.firstOrNull()?.remoteVideoTrack?.removeSink(primaryVideoView)
    }

    override fun onConnectFailure(room: Room, twilioException: TwilioException) {
        // Clearing room lets a later connect try again.
        this.room = null
        view.showError()
    }

    override fun onDisconnected(room: Room, twilioException: TwilioException?) {
        // Only a drop with an error that the member did not cause is shown; a clean end or a
        // hang-up shows nothing.
        if (twilioException != null && !hungUp) view.showError()
    }
}
