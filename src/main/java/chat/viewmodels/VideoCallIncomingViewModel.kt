package chat.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.result.Result
import android.content.Context
import app.chat.repository.VideoCallRepository
import app.home2.ChatAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoCallIncomingViewModel(
        private val videoCallRepository: VideoCallRepository
) : ViewModel() {

    fun acceptVideoCall(videoCallId: String, callback: (Pair<String, String?>) -> Unit) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                videoCallRepository
                        .acceptVideoCall(videoCallId)
            }
            if (result is Result.Success) {
                // The room is cancelled only after a successful accept and before the callback
                // runs, so the callback never sees an active room.
                cancelRoomActive(videoCallId)
                callback(Pair(videoCallId, result.data))
            } else {
                // Any non-success result still reaches the caller, with a null second value.
                callback(Pair(videoCallId, null))
            }
        }
    }

    fun cancelVideoCall(videoCallId: String, callback: () -> Unit ) {
        viewModelScope.launch {
            // The callback waits for the cancel to finish; the cancel's result is ignored.
            cancelRoomActive(videoCallId)
            callback()
        }
    }

    private suspend fun cancelRoomActive(videoCallId: String) {
        withContext(Dispatchers.IO) {
            videoCallRepository
                    .cancelRoomActive(videoCallId)
        }
    }

    /**
     * The chat tab's accept button: accepts the call [roomViewModel] shows and, with the room's
     * token, opens the call (ChatAction.OpenVideoCallAction); the overlay goes at the next poll.
     * Missing from the sources; written from ChatScreen's call.
     */
    fun acceptCall(roomViewModel: TimerGetVideoCallViewModel, context: Context, onAction: (ChatAction) -> Unit) {
        val room = roomViewModel.roomActiveFlow.value ?: return
        acceptVideoCall(room.idRoom) { (idRoom, token) ->
            token?.let { onAction(ChatAction.OpenVideoCallAction(idRoom, it)) }
        }
    }

    /**
     * The chat tab's decline button: ends the call [roomViewModel] shows; the overlay goes at the
     * next poll. Missing from the sources; written from ChatScreen's call.
     */
    fun declineCall(roomViewModel: TimerGetVideoCallViewModel) {
        val room = roomViewModel.roomActiveFlow.value ?: return
        cancelVideoCall(room.idRoom) {}
    }
}
