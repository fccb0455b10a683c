package chat.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.result.Result
import chat.repositories.VideoCallRepository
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
}
