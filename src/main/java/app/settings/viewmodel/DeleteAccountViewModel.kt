package app.settings.viewmodel

import androidx.lifecycle.ViewModel
import app.gym.SingleLiveEvent
import app.repository.SettingsRepository
import app.settings.repository.DeleteAccountRepository

class DeleteAccountViewModel (
    internal val deleteAccountRepository: DeleteAccountRepository,
    internal val settingsRepository: SettingsRepository
): ViewModel() {


    /**
     * Emits once per delete attempt with whether the repository reported success.
     */
    val result = SingleLiveEvent<Boolean>()


}
