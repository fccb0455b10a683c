package chat.viewmodels

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.repository.SettingsRepository
import com.twilio.video.RemoteParticipant
import com.twilio.video.TwilioException
import videocall.VideoCallGroupManager

/**
 * The group video call's view model, as KoinModules builds it. Missing from the sources; written
 * from the group call screen's calls (VideoCallGroupFragment, not in the build yet): joining the
 * room, the other participants, who speaks, the errors and leaving, over [VideoCallGroupManager].
 * The screen's other members (its call state, local tracks, pause/resume) come with it.
 */
class VideoCallGroupViewModel(
    context: Context,
    settingsRepository: SettingsRepository
) : ViewModel() {

    private val callManager = VideoCallGroupManager()

    val participants: LiveData<List<RemoteParticipant>> = callManager.participants
    val remoteTracks: LiveData<VideoCallGroupManager.SpeakerEvent> = callManager.speakerEvents
    val errors: LiveData<TwilioException> = callManager.errors

    /** Joins the call's room with its token ([videoRoom], the screen's argument). */
    fun connect(context: Context, videoRoom: String?) {
        callManager.connect(context, videoRoom)
    }

    /** Leaves the call. */
    fun release() {
        callManager.release()
    }
}
