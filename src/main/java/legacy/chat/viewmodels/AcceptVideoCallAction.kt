/*
 * Accepts the call on the IO dispatcher; on success it awaits cancelRoomActiveAction before
 * posting (callId, data) to callState, and any other result posts (callId, null).
 */
package legacy.chat.viewmodels

import app.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LegacyVideoCallIncomingViewModel.acceptVideoCallAction(callId: String) {
    when (val roomActiveResult =
        withContext(Dispatchers.IO) {
            videoCallRepository.acceptVideoCall(callId)
        }) {
        is Result.Success -> {
            cancelRoomActiveAction(callId)
            callState.value = Pair(callId, roomActiveResult.data)
        }
        else -> {
            callState.value = Pair(callId, null)
        }
    }
}
