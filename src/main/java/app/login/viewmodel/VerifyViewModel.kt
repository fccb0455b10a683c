package app.login.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.gym.SingleLiveEvent
import app.repository.CentersRepository
import app.repository.SettingsRepository
import app.result.Result
import app.signup.SignUpRepository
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

    fun sendNewEmail() {
        viewModelScope.launch {
            // The repository call runs on the IO dispatcher, and the result is read back on the
            // main-thread scope, so it can set LiveData value directly.
            val result = withContext(Dispatchers.IO) {
                signUpRepository.sendNewVerifyEmail()
            }
            // Any non-Success result, including a failure, posts false, so observers always get an
            // answer for each request.
            emailSent.value = result is Result.Success
        }
    }
}
