/*
 * Exposes a single Boolean event, videoCallAvailable, for the screen to observe.
 */
package chat.viewmodels

import androidx.lifecycle.ViewModel
import app.gym.SingleLiveEvent
import app.repository.SettingsRepository
import app.chat.repository.VideoCallRepository

class VideoCallViewModel(
    val settingsRepository: SettingsRepository,
    videoCallRepository: VideoCallRepository
) : ViewModel() {
    @JvmField
    val videoCallAvailable = SingleLiveEvent<Boolean>()
}
