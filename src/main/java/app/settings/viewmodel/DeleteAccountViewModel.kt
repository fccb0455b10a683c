package app.settings.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.gym.SingleLiveEvent
import app.repository.SettingsRepository
import app.settings.repository.DeleteAccountRepository
import kotlinx.coroutines.launch

class DeleteAccountViewModel (
    internal val deleteAccountRepository: DeleteAccountRepository,
    internal val settingsRepository: SettingsRepository
): ViewModel() {


    /**
     * Emits once per delete attempt with whether the repository reported success.
     */
    val result = SingleLiveEvent<Boolean>()

    /** The screen's delete button: the account is deleted ([deleteAccount]) and [result] tells whether it was. */
    fun onDeleteAccount() {
        viewModelScope.launch { deleteAccount() }
    }

}
