package app.settings.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.gym.SingleLiveEvent
import app.repository.AccountRepository
import app.repository.SettingsRepository
import kotlinx.coroutines.launch
import viewmodels.InitialState
import viewmodels.NotPasswordLoginResult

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

    /** The form's state: [InitialState], or [NotPasswordLoginResult] when the new password was not repeated alike. */
    val loginResult = MutableLiveData<Any>(InitialState)

    /** The member's email (the screen's user field). */
    fun getEmail(): String = settingsRepository.getPersonalData().email ?: ""

    /**
     * The screen's Save: the new password typed twice alike is sent with the current one
     * ([changePassword]; [result] tells whether it was changed).
     */
    fun onPasswordChange(currentPassword: String, newPassword: String, repeatedPassword: String) {
        if (newPassword != repeatedPassword) {
            loginResult.value = NotPasswordLoginResult
            return
        }
        loginResult.value = InitialState
        viewModelScope.launch { changePassword(currentPassword, newPassword) }
    }

}
