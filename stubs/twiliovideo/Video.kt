// Stand-in for com.twilio:video-android (Twilio Video): the SDK renders and sends media through
// Android native libraries (WebRTC) that do not run under Robolectric. This plain stand-in holds only
// the members VideoCallManager calls: connect gives a room that connects when it has a token (on the
// main looper, as the SDK calls its listener), local tracks that are enabled and disabled, and a
// video view that is a plain frame.
package com.twilio.video

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout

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
                room.state = Room.State.CONNECTED
                listener.onConnected(room)
            }
        }
        return room
    }
}

class ConnectOptions private constructor(val accessToken: String) {
    class Builder(private val accessToken: String) {
        fun build(): ConnectOptions = ConnectOptions(accessToken)
    }
}

class Room internal constructor(val accessToken: String, private val listener: Listener) {
    enum class State { CONNECTING, CONNECTED, DISCONNECTED }

    var state: State = State.CONNECTING
        internal set

    /** Leaves the room; the listener hears onDisconnected with no error. */
    fun disconnect() {
        if (state == State.DISCONNECTED) return
        state = State.DISCONNECTED
        listener.onDisconnected(this, null)
    }

    interface Listener {
        fun onConnected(room: Room)
        fun onConnectFailure(room: Room, twilioException: TwilioException)
        fun onDisconnected(room: Room, twilioException: TwilioException?)
    }
}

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
    companion object {
        @JvmStatic
        fun create(context: Context, enabled: Boolean): LocalVideoTrack = LocalVideoTrack(enabled)
    }
}

/** The renderer of a video track: a plain frame here (nothing is drawn). */
class VideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
