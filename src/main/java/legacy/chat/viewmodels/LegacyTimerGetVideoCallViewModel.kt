package legacy.chat.viewmodels

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.gym.SingleLiveEvent
import app.result.Result
import com.zalnerix.common.entities.uimodel.chat.RoomActive
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.chat.repository.VideoCallRepository

class LegacyTimerGetVideoCallViewModel(
    private val videoCallRepository: VideoCallRepository
) : ViewModel(), Runnable {

    val roomActive = SingleLiveEvent<RoomActive?>()

    /**
     * Posts to the main looper so run() and the LiveEvent writes happen on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    init {
        // Starts polling as soon as the view model is built.
        handler.post(this)
    }

    override fun run() {
        viewModelScope.launch {
            val roomActiveResult = withContext(Dispatchers.IO) {
                videoCallRepository.getRoomActive()
            }
            if (roomActiveResult is Result.Success) {
                roomActive.value = roomActiveResult.data
            } else {
                // Any non-success result clears the room, so observers get null rather than a
                // stale value.
                roomActive.value = null
            }
        }
        // Reschedules itself every 10 seconds until stopPolling removes the callback.
        handler.postDelayed(this, 10_000)
    }

    /** 1 while the chat list polls (MyChatFragment started), 0 once paused or stopped. */
    val pollingState = MutableLiveData(0)

    /** Polls again from now on (MyChatFragment's onStart); a pending poll is replaced, not doubled. */
    fun startPolling() {
        handler.removeCallbacks(this)
        handler.post(this)
        pollingState.value = 1
    }

    /** Stops the 10-second poll (MyChatFragment's onDestroy), as the chat tab stops its own. */
    fun stopPolling() {
        handler.removeCallbacks(this)
        pollingState.value = 0
    }
}
