// Stand-in for com.twilio:video-android (Twilio Video): the SDK renders and sends media through
// Android native libraries (WebRTC) that do not run under Robolectric. This plain stand-in holds only
// the members videocall.VideoCallManager and VideoCallGroupManager call: connect gives a room that
// connects when it has a token (on the main looper, as the SDK calls its listener) and lists the
// participants already in the room the token names ([VideoService], filled by the backend stand-in);
// participants joining, leaving and speaking reach the room's listener; the local tracks the
// connect options name are published (the room's localParticipant); local tracks are enabled and
// disabled; remote video tracks keep the views (sinks) they draw into; a video view is a plain frame.
package com.twilio.video

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

object Video {
    /** Connects to the room the token names; the outcome reaches [listener] on the main looper. */
    @JvmStatic
    fun connect(context: Context, options: ConnectOptions, listener: Room.Listener): Room {
        val room = Room(options.accessToken, listener)
        Handler(Looper.getMainLooper()).post {
            if (room.state != Room.State.CONNECTING) return@post
            if (options.accessToken.isBlank()) {
                room.state = Room.State.DISCONNECTED
                listener.onConnectFailure(room, TwilioException(TwilioException.ACCESS_TOKEN_INVALID, "Invalid access token"))
            } else {
                room.name = VideoService.roomOf(options.accessToken)
                room.localParticipant = LocalParticipant(options.audioTracks.filterNotNull(), options.videoTracks.filterNotNull())
                room.remote.addAll(VideoService.participantsOf(room.name))
                room.state = Room.State.CONNECTED
                VideoService.connected.add(room)
                listener.onConnected(room)
            }
        }
        return room
    }
}

/**
 * The video service's rooms, kept in memory: the tokens it gave (each names a room) and the
 * participants in each room. A participant joining, leaving or becoming the dominant speaker reaches
 * the rooms connected to it, on the main looper.
 */
object VideoService {
    private val tokens = ConcurrentHashMap<String, String>()
    private val rooms = ConcurrentHashMap<String, MutableList<RemoteParticipant>>()
    /** The rooms connected now. */
    val connected: MutableSet<Room> = ConcurrentHashMap.newKeySet()

    /** A token for joining [roomName]. */
    fun issueToken(roomName: String): String = UUID.randomUUID().toString().also { tokens[it] = roomName }

    internal fun roomOf(token: String): String = tokens[token] ?: ""

    internal fun participantsOf(roomName: String): List<RemoteParticipant> = rooms[roomName].orEmpty().toList()

    /** [identity] joins [roomName], with a camera track. */
    fun join(roomName: String, identity: String) {
        val participant = RemoteParticipant(identity)
        rooms.getOrPut(roomName) { mutableListOf() }.add(participant)
        inRoom(roomName) { room ->
            room.remote.add(participant)
            room.listener.onParticipantConnected(room, participant)
        }
    }

    /** [identity] leaves [roomName]. */
    fun leave(roomName: String, identity: String) {
        val participant = rooms[roomName]?.firstOrNull { it.identity == identity } ?: return
        rooms[roomName]?.remove(participant)
        inRoom(roomName) { room ->
            room.remote.remove(participant)
            if (room.dominantSpeaker == participant) room.dominantSpeaker = null
            room.listener.onParticipantDisconnected(room, participant)
        }
    }

    /** [identity] becomes the dominant speaker of [roomName] (null: nobody speaks). */
    fun speak(roomName: String, identity: String?) {
        val participant = rooms[roomName]?.firstOrNull { it.identity == identity }
        inRoom(roomName) { room ->
            room.dominantSpeaker = participant
            room.listener.onDominantSpeakerChanged(room, participant)
        }
    }

    private fun inRoom(roomName: String, action: (Room) -> Unit) {
        Handler(Looper.getMainLooper()).post {
            connected.filter { it.name == roomName && it.state == Room.State.CONNECTED }.forEach(action)
        }
    }

    /** Forgets every room and token (between tests). */
    fun clear() {
        tokens.clear()
        rooms.clear()
        connected.clear()
    }
}

/** What a room is joined with: the token, and the local tracks published on joining (codec and subscription choices are kept by the SDK only). */
class ConnectOptions private constructor(
    val accessToken: String,
    val audioTracks: List<LocalAudioTrack?>,
    val videoTracks: List<LocalVideoTrack?>
) {
    class Builder(private val accessToken: String) {
        private var audioTracks: List<LocalAudioTrack?> = emptyList()
        private var videoTracks: List<LocalVideoTrack?> = emptyList()
        fun audioTracks(tracks: List<LocalAudioTrack?>) = apply { audioTracks = tracks }
        fun videoTracks(tracks: List<LocalVideoTrack?>) = apply { videoTracks = tracks }
        fun preferAudioCodecs(codecs: List<AudioCodec>) = this
        fun preferVideoCodecs(codecs: List<VideoCodec>) = this
        fun encodingParameters(parameters: EncodingParameters) = this
        fun enableAutomaticSubscription(enable: Boolean) = this
        fun enableDominantSpeaker(enable: Boolean) = this
        fun build(): ConnectOptions = ConnectOptions(accessToken, audioTracks, videoTracks)
    }
}

abstract class AudioCodec
class OpusCodec : AudioCodec()
abstract class VideoCodec
class Vp8Codec : VideoCodec()
class EncodingParameters(val maxAudioBitrate: Int, val maxVideoBitrate: Int)

/** The member in a room: the local tracks published on joining. */
class LocalParticipant internal constructor(val localAudioTracks: List<LocalAudioTrack>, val localVideoTracks: List<LocalVideoTrack>)

class Room internal constructor(val accessToken: String, internal val listener: Listener) {
    enum class State { CONNECTING, CONNECTED, DISCONNECTED }

    var state: State = State.CONNECTING
        internal set

    var name: String = ""
        internal set

    internal val remote = mutableListOf<RemoteParticipant>()

    /** The member, once connected. */
    var localParticipant: LocalParticipant? = null
        internal set

    /** The other participants in the room. */
    val remoteParticipants: List<RemoteParticipant> get() = remote.toList()

    /** The participant speaking loudest, if any. */
    var dominantSpeaker: RemoteParticipant? = null
        internal set

    /** Leaves the room; the listener hears onDisconnected with no error. */
    fun disconnect() {
        if (state == State.DISCONNECTED) return
        state = State.DISCONNECTED
        VideoService.connected.remove(this)
        listener.onDisconnected(this, null)
    }

    interface Listener {
        fun onConnected(room: Room)
        fun onConnectFailure(room: Room, twilioException: TwilioException)
        fun onDisconnected(room: Room, twilioException: TwilioException?)
        fun onParticipantConnected(room: Room, remoteParticipant: RemoteParticipant) {}
        fun onParticipantDisconnected(room: Room, remoteParticipant: RemoteParticipant) {}
        fun onDominantSpeakerChanged(room: Room, remoteParticipant: RemoteParticipant?) {}
    }

    companion object {
        /** The lambda that R8 merged into app.tasks.TaskRunnable (case 14): a listener's pair and the reports given to it, logged. */
        @JvmStatic
        fun c(pair: android.util.Pair<*, *>, reports: List<*>) {
            android.util.Log.d("Room", "${pair.first}: ${reports.size} reports")
        }
    }
}

/**
 * Another participant of a room, with its camera's track. Its tracks are subscribed at once here, so the
 * listener the SDK tells of later subscriptions (and of tracks published, enabled and disabled) hears nothing.
 */
class RemoteParticipant internal constructor(val identity: String) {
    val remoteVideoTracks: List<RemoteVideoTrackPublication> = listOf(RemoteVideoTrackPublication(RemoteVideoTrack()))

    fun setListener(listener: Listener) {}

    interface Listener {
        fun onAudioTrackPublished(remoteParticipant: RemoteParticipant, remoteAudioTrackPublication: RemoteAudioTrackPublication)
        fun onAudioTrackUnpublished(remoteParticipant: RemoteParticipant, remoteAudioTrackPublication: RemoteAudioTrackPublication)
        fun onAudioTrackSubscribed(remoteParticipant: RemoteParticipant, remoteAudioTrackPublication: RemoteAudioTrackPublication, remoteAudioTrack: RemoteAudioTrack)
        fun onAudioTrackSubscriptionFailed(remoteParticipant: RemoteParticipant, remoteAudioTrackPublication: RemoteAudioTrackPublication, twilioException: TwilioException)
        fun onAudioTrackUnsubscribed(remoteParticipant: RemoteParticipant, remoteAudioTrackPublication: RemoteAudioTrackPublication, remoteAudioTrack: RemoteAudioTrack)
        fun onVideoTrackPublished(remoteParticipant: RemoteParticipant, remoteVideoTrackPublication: RemoteVideoTrackPublication)
        fun onVideoTrackUnpublished(remoteParticipant: RemoteParticipant, remoteVideoTrackPublication: RemoteVideoTrackPublication)
        fun onVideoTrackSubscribed(remoteParticipant: RemoteParticipant, remoteVideoTrackPublication: RemoteVideoTrackPublication, remoteVideoTrack: RemoteVideoTrack)
        fun onVideoTrackSubscriptionFailed(remoteParticipant: RemoteParticipant, remoteVideoTrackPublication: RemoteVideoTrackPublication, twilioException: TwilioException)
        fun onVideoTrackUnsubscribed(remoteParticipant: RemoteParticipant, remoteVideoTrackPublication: RemoteVideoTrackPublication, remoteVideoTrack: RemoteVideoTrack)
        fun onDataTrackPublished(remoteParticipant: RemoteParticipant, remoteDataTrackPublication: RemoteDataTrackPublication)
        fun onDataTrackUnpublished(remoteParticipant: RemoteParticipant, remoteDataTrackPublication: RemoteDataTrackPublication)
        fun onDataTrackSubscribed(remoteParticipant: RemoteParticipant, remoteDataTrackPublication: RemoteDataTrackPublication, remoteDataTrack: RemoteDataTrack)
        fun onDataTrackSubscriptionFailed(remoteParticipant: RemoteParticipant, remoteDataTrackPublication: RemoteDataTrackPublication, twilioException: TwilioException)
        fun onDataTrackUnsubscribed(remoteParticipant: RemoteParticipant, remoteDataTrackPublication: RemoteDataTrackPublication, remoteDataTrack: RemoteDataTrack)
        fun onAudioTrackEnabled(remoteParticipant: RemoteParticipant, remoteAudioTrackPublication: RemoteAudioTrackPublication)
        fun onAudioTrackDisabled(remoteParticipant: RemoteParticipant, remoteAudioTrackPublication: RemoteAudioTrackPublication)
        fun onVideoTrackEnabled(remoteParticipant: RemoteParticipant, remoteVideoTrackPublication: RemoteVideoTrackPublication)
        fun onVideoTrackDisabled(remoteParticipant: RemoteParticipant, remoteVideoTrackPublication: RemoteVideoTrackPublication)
    }
}

/** A participant's microphone and data tracks, as the participant's listener names them. */
class RemoteAudioTrackPublication internal constructor()
class RemoteAudioTrack internal constructor()
class RemoteDataTrackPublication internal constructor()
class RemoteDataTrack internal constructor()

/** A remote track as published; subscribed at once (automatic subscription). */
class RemoteVideoTrackPublication internal constructor(val remoteVideoTrack: RemoteVideoTrack?) {
    val isTrackSubscribed: Boolean get() = remoteVideoTrack != null
}

/** A remote video track: the views it draws into. */
class RemoteVideoTrack internal constructor() {
    private val sinkList = mutableListOf<VideoSink>()
    val sinks: List<VideoSink> get() = sinkList.toList()

    fun addSink(sink: VideoSink) {
        if (sink !in sinkList) sinkList.add(sink)
    }

    fun removeSink(sink: VideoSink) {
        sinkList.remove(sink)
    }
}

/** What a video track draws into (tvi.webrtc.VideoSink in the SDK). */
interface VideoSink

class TwilioException(val code: Int, override val message: String) : Exception(message) {
    companion object {
        const val ACCESS_TOKEN_INVALID = 20101
    }
}

/** A local camera or microphone track: enabled or not, released at the end of the call. */
abstract class LocalTrack(enabled: Boolean) {
    var isEnabled: Boolean = enabled
        private set
    var isReleased: Boolean = false
        private set

    fun enable(enabled: Boolean) {
        if (!isReleased) isEnabled = enabled
    }

    fun release() {
        isReleased = true
        isEnabled = false
    }
}

class LocalAudioTrack private constructor(enabled: Boolean) : LocalTrack(enabled) {
    companion object {
        @JvmStatic
        fun create(context: Context, enabled: Boolean): LocalAudioTrack = LocalAudioTrack(enabled)
    }
}

class LocalVideoTrack private constructor(enabled: Boolean) : LocalTrack(enabled) {
    private val sinkList = mutableListOf<VideoSink>()
    val sinks: List<VideoSink> get() = sinkList.toList()

    fun addSink(sink: VideoSink) {
        if (sink !in sinkList) sinkList.add(sink)
    }

    fun removeSink(sink: VideoSink) {
        sinkList.remove(sink)
    }

    companion object {
        @JvmStatic
        fun create(context: Context, enabled: Boolean): LocalVideoTrack = LocalVideoTrack(enabled)
    }
}

/** The renderer of a video track: a plain frame here (nothing is drawn). */
class VideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs), VideoSink

/** A texture renderer of a video track (the SDK draws into a TextureView): a plain frame here; [mirror] flips the local camera. */
class VideoTextureView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs), VideoSink {
    var mirror: Boolean = false
}
