package app.settings.viewmodel

import androidx.lifecycle.ViewModel
import app.gym.SingleLiveEvent
import app.repository.AccountRepository
import app.repository.SettingsRepository

/**
 * Holds the repositories the change-password extension uses and the event it reports through.
 */
class DataAccessSettingsViewModel(
    internal val changePasswordRepository: AccountRepository,
    internal val settingsRepository: SettingsRepository
): ViewModel() {


    /**
     * Fires once per password change attempt, true only when the server reply says the change
     * succeeded.
     */
    val result = SingleLiveEvent<Boolean>()


    val resultKey = "resultado"

}
