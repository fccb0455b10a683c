package videocall

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.twilio.video.ConnectOptions
import com.twilio.video.RemoteParticipant
import com.twilio.video.Room
import com.twilio.video.TwilioException
import com.twilio.video.Video

/**
 * Runs a group call's room: joins it with the call's token, keeps the other participants
 * ([participants]) and tells who speaks ([speakerEvents]): the group call screen's observer
 * (app.callbacks2.CallbackDispatcher case 5) moves the speaker's video into its big view and takes a
 * speaker who left out of it. A failed or broken connection goes to [errors]. Missing from the
 * sources; written from those callers, as VideoCallManager runs the one-to-one call.
 */
class VideoCallGroupManager : Room.Listener {

    sealed class SpeakerEvent {
        /** The loudest participant changed from [prevSpeaker] to [newSpeaker] (null: nobody speaks). */
        data class DominantSpeakerChanged(
            val prevSpeaker: RemoteParticipant?,
            val newSpeaker: RemoteParticipant?
        ) : SpeakerEvent() {
            /** The layout the view model's participants pass (sendParticipants) chose the speaker in. */
            var layout: chat.viewmodels.VideoCallGroupViewModel.ParticipantLayout? = null
                private set

            constructor(
                layout: chat.viewmodels.VideoCallGroupViewModel.ParticipantLayout,
                prevSpeaker: RemoteParticipant?,
                newSpeaker: RemoteParticipant?
            ) : this(prevSpeaker, newSpeaker) {
                this.layout = layout
            }
        }

        /** [prevSpeaker], the one speaking, left the call. */
        data class ParticipantDisconnected(val prevSpeaker: RemoteParticipant) : SpeakerEvent()
    }

    /** Unset until the room answers: the view model lays the others out (sendParticipants) on the room's events only. */
    private val participantsData = MutableLiveData<List<RemoteParticipant>>()
    /** Also posted by the view model's participants pass (sendParticipants), from its worker thread. */
    internal val speakerData = MutableLiveData<SpeakerEvent>()
    private val errorData = MutableLiveData<TwilioException>()

    val participants: LiveData<List<RemoteParticipant>> = participantsData
    val speakerEvents: LiveData<SpeakerEvent> = speakerData
    val errors: LiveData<TwilioException> = errorData

    private val endedData = MutableLiveData(false)

    /** True once the room ends without the member leaving it (the host closed the call). */
    val ended: LiveData<Boolean> = endedData

    private var room: Room? = null
    /** Who the speaker's view shows: Twilio's dominant speaker, or the first of the others as sendParticipants lays them out. */
    @Volatile internal var speaker: RemoteParticipant? = null

    /** Joins the room [token] gives access to, with the [options] the view model sets; once only, until [release]. */
    fun connect(context: Context, token: String?, options: (ConnectOptions.Builder) -> Unit = {}) {
        if (room != null || token == null) return
        room = Video.connect(context, ConnectOptions.Builder(token).also(options).build(), this)
    }

    /** Leaves the room. */
    fun release() {
        val leaving = room
        room = null
        leaving?.disconnect()
        speaker = null
    }

    override fun onConnected(room: Room) {
        participantsData.value = room.remoteParticipants
        room.dominantSpeaker?.let { onDominantSpeakerChanged(room, it) }
    }

    override fun onConnectFailure(room: Room, twilioException: TwilioException) {
        this.room = null
        errorData.value = twilioException
    }

    override fun onDisconnected(room: Room, twilioException: TwilioException?) {
        if (twilioException != null) errorData.value = twilioException
        else if (this.room != null) endedData.value = true
    }

    override fun onParticipantConnected(room: Room, remoteParticipant: RemoteParticipant) {
        participantsData.value = room.remoteParticipants
    }

    override fun onParticipantDisconnected(room: Room, remoteParticipant: RemoteParticipant) {
        participantsData.value = room.remoteParticipants
        if (remoteParticipant == speaker) {
            speaker = null
            speakerData.value = SpeakerEvent.ParticipantDisconnected(remoteParticipant)
        }
    }

    override fun onDominantSpeakerChanged(room: Room, remoteParticipant: RemoteParticipant?) {
        if (remoteParticipant == speaker) return
        speakerData.value = SpeakerEvent.DominantSpeakerChanged(speaker, remoteParticipant)
        speaker = remoteParticipant
    }
}
