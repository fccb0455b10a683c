/*
 * Calls the repository's cancelRoomActive on the IO dispatcher, suspending the caller until it
 * returns.
 */
package legacy.chat.viewmodels

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LegacyVideoCallIncomingViewModel.cancelRoomActiveAction(callId: String) {
    withContext(Dispatchers.IO) {
        videoCallRepository.cancelRoomActive(callId = callId)
    }
}
