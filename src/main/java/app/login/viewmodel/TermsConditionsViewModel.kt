package app.login.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.gym.SingleLiveEvent
import app.navigation.SelectorScreen
import app.repository.AcceptLopdRepository
import app.repository.NotificationNoticesSettingsRepository
import app.repository.SettingsRepository
import app.result.Result
import kotlinx.coroutines.launch

class TermsConditionsViewModel(
    context: Context,
    val settingsRepository: SettingsRepository,
    val acceptLopdRepository: AcceptLopdRepository,
    val notificationRepository: NotificationNoticesSettingsRepository
) : ViewModel() {
    /**
     * One-shot events for the terms screen; accepted is set by SendTermsResultCoroutine.
     */
    val message = SingleLiveEvent<String>()
    val accepted = SingleLiveEvent<Boolean>()
    val uiState = SingleLiveEvent<SelectorScreen>()

    /** The settings as the terms message reads them (ui.callbacks.CallbackDispatcher 24). */
    val repository: SettingsRepository get() = settingsRepository

    /** Whether a terms request runs (TermsConditionsFragment's `loading`, verify). */
    val isLoading = MutableLiveData(false)

    /** The terms switch's state (TermsConditionsFragment's termsAccepted), sent by verify. */
    private var termsChecked = false

    fun loading(show: Boolean) {
        isLoading.value = show
    }

    fun termsAccepted(isAccepted: Boolean) {
        termsChecked = isAccepted
    }

    /** The member signed the sheet showing [signature] (the centre's data-protection text): sent as their LOPD acceptance. */
    fun postSignature(@Suppress("UNUSED_PARAMETER") signature: String) {
        viewModelScope.launch { acceptLopdRepository.acceptLopd(true) }
    }

    /** Sends the terms switch's answer; [accepted] tells whether the answer was taken. */
    fun verify() {
        loading(true)
        viewModelScope.launch {
            val result = SendTermsResultCoroutine.AcceptLopdCoroutine(this@TermsConditionsViewModel, termsChecked)()
            loading(false)
            accepted.value = result is Result.Success
        }
    }
}
