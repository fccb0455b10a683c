package videocall

import android.content.Context
import arguments.VideoCallUiState

/** The call a screen runs (VideoCallFragment's callManager): its room, its local tracks and its controls. */
interface PlaceMapHost {
    fun setup()
    fun joinRoom(context: Context, roomToken: String?)
    fun join(state: VideoCallUiState)
    fun startCall(context: Context)
    fun resume()
    fun pause()
    fun hangUp()
    fun toggleVideo()
    fun toggleAudio()

    /** The call button's click as the dispatchers name it (messaging.ViewClickListener 3, listeners.ViewClickListener 4): ends the call. */
    fun onCallAction() = hangUp()
    fun onCallButtonClicked() = hangUp()
}
