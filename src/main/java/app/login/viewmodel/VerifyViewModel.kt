package app.login.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.gym.SingleLiveEvent
import app.repository.CentersRepository
import app.repository.SettingsRepository
import app.result.Result
import app.signup.SignUpRepository
import com.zalnerix.common.entities.api.SettingsData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VerifyViewModel(
    val centersRepository: CentersRepository,
    val settingsRepository: SettingsRepository,
    val signUpRepository: SignUpRepository
) : ViewModel() {

    val loading = SingleLiveEvent<Boolean>()
    val emailSent = SingleLiveEvent<Boolean>()
    /** Whether the member's email is verified, once per check ([checkEmailVerified]). */
    val verified = SingleLiveEvent<Boolean>()

    fun sendNewEmail() {
        viewModelScope.launch { SendNewEmailCoroutine(this@VerifyViewModel).invoke(this) }
    }

    /** The body the coroutine class runs (launched by the function above and by ViewClickListener 17). */
    internal suspend fun runSendNewEmail() {
        // The repository call runs on the IO dispatcher, and the result is read back on the
        // main-thread scope, so it can set LiveData value directly.
        val result = withContext(Dispatchers.IO) {
            signUpRepository.sendNewVerifyEmail()
        }
        // Any non-Success result, including a failure, posts false, so observers always get an
        // answer for each request.
        emailSent.value = result is Result.Success
    }

    /**
     * Asks for the member's settings again: the backend answers them once the email is verified
     * (login's settings error 5317 otherwise). They are stored, and [verified] tells the outcome.
     */
    fun checkEmailVerified() {
        viewModelScope.launch {
            loading.value = true
            val result = withContext(Dispatchers.IO) { settingsRepository.fetchSettings() }
            if (result is Result.Success) settingsRepository.saveSettings(result.data as SettingsData)
            loading.value = false
            verified.value = result is Result.Success
        }
    }
}
