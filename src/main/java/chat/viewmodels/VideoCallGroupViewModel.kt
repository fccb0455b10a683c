package chat.viewmodels

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.SettingsColors
import app.repository.SettingsRepository
import com.twilio.video.LocalAudioTrack
import com.twilio.video.LocalVideoTrack
import com.twilio.video.RemoteParticipant
import com.twilio.video.TwilioException
import kotlinx.coroutines.launch
import videocall.VideoCallGroupManager

/**
 * The group video call's view model, as KoinModules builds it. Missing from the sources; written
 * from the group call screen's calls (VideoCallGroupFragment, not in the build yet): joining the
 * room, the other participants, who speaks, the errors and leaving, over [VideoCallGroupManager].
 * The member's microphone and camera are published through ConnectOptionsConfigurer. The screen's
 * call state ([callState], app.callbacks2.FragmentCallback case 5): the local preview, the microphone
 * and camera switched on or off, the others' layout as they join and leave (laid out by
 * SendParticipantsCoroutine's sendParticipants), the room ended.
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

    internal val participantState = MutableLiveData<ParticipantState>()

    /** What the screen shows of the call (FragmentCallback case 5). */
    val callState: LiveData<ParticipantState> = participantState

    /** The others in the room, as sendParticipants lays them out. */
    @Volatile internal var remoteParticipants: List<RemoteParticipant> = emptyList()
    /** The layout sendParticipants last chose (none in the call yet: the speaker's). */
    @Volatile internal var currentLayout: ParticipantLayout = ParticipantLayout.TWO_OR_MORE_THAN_FOUR
    /** The others shown apart from the speaker's view (all of them in the grids). */
    internal val shownParticipants: MutableList<RemoteParticipant> = mutableListOf()
    /** Who the speaker's view shows; the room's manager follows Twilio's dominant speaker in the same place. */
    internal var dominantSpeaker: RemoteParticipant?
        get() = callManager.speaker
        set(value) { callManager.speaker = value }
    /** Who speaks (the screen observes it as [remoteTracks]). */
    internal val participantEvent: MutableLiveData<VideoCallGroupManager.SpeakerEvent> get() = callManager.speakerData
    internal val participantLayoutChange = MutableLiveData<ParticipantLayoutChange>()
    /** Where the member's camera is drawn (ui.callbacks.CallbackDispatcher case 13). */
    internal val localTrackEvent = MutableLiveData<TrackEvent>()

    /** The centre's colours the screen and its observers paint with. */
    val appSettings = CallSettings(CallTheme(settingsRepository.colors))
    @JvmField val sessionData = appSettings

    private var cameraBeforePause: Boolean? = null

    private val participantsObserver = Observer<List<RemoteParticipant>> { list ->
        remoteParticipants = list
        viewModelScope.launch { sendParticipants() }
    }
    private val endedObserver = Observer<Boolean> { ended ->
        if (ended) participantState.value = ParticipantState.RoomError
    }

    /** Starts following the room: the participants' layout and the room's end (the screen's onCreate). */
    fun initialize() {
        callManager.participants.observeForever(participantsObserver)
        callManager.ended.observeForever(endedObserver)
    }

    /** Joins the call's room with its token ([videoRoom], the screen's argument). */
    fun connect(context: Context, videoRoom: String?) {
        if (localAudioTrack == null) localAudioTrack = LocalAudioTrack.create(context, true)
        if (localVideoTrack == null) localVideoTrack = LocalVideoTrack.create(context, true)
        callManager.connect(context, videoRoom, ConnectOptionsConfigurer(this))
        // the member's camera is published: its preview replaces the loading view
        participantState.value = ParticipantState.LocalVideo
    }

    /** The microphone button (app.ui.clicks.ClickDispatcher case 3): the microphone off or on again. */
    fun handleClick() {
        val track = localAudioTrack ?: return
        track.enable(!track.isEnabled)
        participantState.value = ParticipantState.AudioToggle(track.isEnabled)
    }

    /** The camera button (app.ui.clicks.ViewClickDispatcher case 2): the camera off or on again. */
    fun leaveCall() {
        val track = localVideoTrack ?: return
        track.enable(!track.isEnabled)
        participantState.value = ParticipantState.VideoToggle(track.isEnabled)
    }

    /** The screen left the foreground: the camera stops until [resume]. */
    fun pause() {
        val track = localVideoTrack ?: return
        cameraBeforePause = track.isEnabled
        track.enable(false)
    }

    /** The screen is back: the camera as it was before [pause]. */
    fun resume(context: Context) {
        val wasOn = cameraBeforePause ?: return
        cameraBeforePause = null
        localVideoTrack?.enable(wasOn)
    }

    /** Leaves the call. */
    fun release() {
        callManager.participants.removeObserver(participantsObserver)
        callManager.ended.removeObserver(endedObserver)
        callManager.release()
        localAudioTrack?.release()
        localVideoTrack?.release()
        localAudioTrack = null
        localVideoTrack = null
    }

    /** How the others are laid out: by their number (the member included: three, four, or the speaker and a list). */
    enum class ParticipantLayout { GRID_OF_THREE_PARTICIPANT, GRID_OF_FOUR_PARTICIPANT, TWO_OR_MORE_THAN_FOUR }

    /** The call's states the screen shows (FragmentCallback case 5). */
    sealed class ParticipantState {
        /** The room ended: the "call finalized" dialog. */
        object RoomError : ParticipantState()
        /** The member's camera is published: its preview shows. */
        object LocalVideo : ParticipantState()
        class VideoToggle(@JvmField val enabled: Boolean) : ParticipantState()
        class AudioToggle(@JvmField val enabled: Boolean) : ParticipantState()
        /** The others changed from [oldList] to [newList], laid out as [layout]. */
        class Participants(
            @JvmField val layout: ParticipantLayout,
            @JvmField val oldList: List<RemoteParticipant>,
            @JvmField val newList: List<RemoteParticipant>
        ) : ParticipantState()
    }

    /** Where the member's camera is drawn (ui.callbacks.CallbackDispatcher case 13): by the layout [state]. */
    class TrackEvent(val state: ParticipantLayout, val track: LocalVideoTrack)

    /** The layout changed from [oldLayout] to [newLayout] (sendParticipants). */
    class ParticipantLayoutChange(val oldLayout: ParticipantLayout, val newLayout: ParticipantLayout)

    /** The settings the screen reads its colours from (appSettings, sessionData). */
    class CallSettings(@JvmField val theme: CallTheme)

    /** The centre's colours, as the screen (primaryColor) and the Java observers (getPrimaryColor, getSecondaryColor) read them. */
    class CallTheme(private val colors: SettingsColors) {
        fun primaryColor(): Int = colors.getPrimary()
        fun getPrimaryColor(): Int = colors.getPrimary()
        fun getSecondaryColor(): Int = colors.getSecondary()
    }
}
