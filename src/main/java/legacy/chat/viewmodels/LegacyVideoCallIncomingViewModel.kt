/*
 * Gives the call actions their repository and callState, which carries their (callId, data or
 * null) pairs.
 */
package legacy.chat.viewmodels

import androidx.lifecycle.ViewModel
import app.gym.SingleLiveEvent
import app.chat.repository.VideoCallRepository

class LegacyVideoCallIncomingViewModel(
    val videoCallRepository: VideoCallRepository
) : ViewModel() {

    val callState = SingleLiveEvent<Pair<String, String?>>()
}
