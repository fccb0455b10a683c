/*
 * Polls the active video-call room every ten seconds while the view model lives, and exposes the
 * latest room through a read-only StateFlow. A main-looper Handler runs this Runnable right after
 * construction, and the Runnable then reposts itself. onCleared removes the pending post, which
 * stops the loop.
 */
package chat.viewmodels

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.repository.VideoCallRepository
import app.result.Result
import com.zalnerix.common.entities.uimodel.chat.RoomActive
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TimerGetVideoCallViewModel(
    private val videoCallRepository: VideoCallRepository
) : ViewModel(), Runnable {

    private val roomActiveState = MutableStateFlow<RoomActive?>(null)
    val roomActiveFlow: StateFlow<RoomActive?> = roomActiveState.asStateFlow()

    val handler = Handler(Looper.getMainLooper())

    init {
        handler.post(this)
    }

    // Refreshes the active room and schedules the next refresh in 10 seconds.
    override fun run(){
        viewModelScope.launch {
           getRoomActive()
        }
        // Scheduled without waiting for the fetch, since launch returns at once.
        handler.postDelayed(this, 10000)
    }

    override fun onCleared() {
        handler.removeCallbacks(this)
        super.onCleared()
    }

    private suspend fun getRoomActive(){
        val result = withContext(Dispatchers.IO){
            videoCallRepository.getRoomActive()
        }
        // Any non-success result clears the room to null.
        if (result is Result.Success) {
            roomActiveState.value = result.data
        } else {
            roomActiveState.value = null
        }
    }
}
