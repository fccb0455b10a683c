package viewmodels

import androidx.lifecycle.ViewModel
import app.gym.SingleLiveEvent
import app.repository.SettingsRepository
import app.repository.profile.ChangeProfileAvatarRepository

class SaveProfilePhotoViewModel(
    val settingsRepository: SettingsRepository,
    val changeProfileAvatarRepository: ChangeProfileAvatarRepository
) : ViewModel() {
    /**
     * One-shot event: a new observer does not get a value that was already handled.
     */
    val avatarResult = SingleLiveEvent<String>()
}
