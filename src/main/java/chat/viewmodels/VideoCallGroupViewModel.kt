package chat.viewmodels

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.repository.SettingsRepository
import com.twilio.video.LocalAudioTrack
import com.twilio.video.LocalVideoTrack
import com.twilio.video.RemoteParticipant
import com.twilio.video.TwilioException
import videocall.VideoCallGroupManager

/**
 * The group video call's view model, as KoinModules builds it. Missing from the sources; written
 * from the group call screen's calls (VideoCallGroupFragment, not in the build yet): joining the
 * room, the other participants, who speaks, the errors and leaving, over [VideoCallGroupManager].
 * The member's microphone and camera are published through ConnectOptionsConfigurer. The screen's
 * other members (its call state, pause/resume) come with it.
 */
class VideoCallGroupViewModel(
    context: Context,
    settingsRepository: SettingsRepository
) : ViewModel() {

    private val callManager = VideoCallGroupManager()

    val participants: LiveData<List<RemoteParticipant>> = callManager.participants
    val remoteTracks: LiveData<VideoCallGroupManager.SpeakerEvent> = callManager.speakerEvents
    val errors: LiveData<TwilioException> = callManager.errors

    /** The member's microphone and camera, published on joining (ConnectOptionsConfigurer reads them). */
    var localAudioTrack: LocalAudioTrack? = null
        private set
    var localVideoTrack: LocalVideoTrack? = null
        private set

    /** Joins the call's room with its token ([videoRoom], the screen's argument). */
    fun connect(context: Context, videoRoom: String?) {
        if (localAudioTrack == null) localAudioTrack = LocalAudioTrack.create(context, true)
        if (localVideoTrack == null) localVideoTrack = LocalVideoTrack.create(context, true)
        callManager.connect(context, videoRoom, ConnectOptionsConfigurer(this))
    }

    /** Leaves the call. */
    fun release() {
        callManager.release()
        localAudioTrack?.release()
        localVideoTrack?.release()
        localAudioTrack = null
        localVideoTrack = null
    }
}
