package app.login.viewmodel

import androidx.lifecycle.ViewModel
import app.gym.SingleLiveEvent
import app.repository.CentersRepository
import app.repository.LoginRepository
import app.repository.LogoutRepository
import app.repository.SettingsRepository
import app.signup.SignUpRepository

class SignUpTermsConditionsViewModel(
    val loginRepository: LoginRepository,
    val centersRepository: CentersRepository,
    val logoutRepositoryImpl: LogoutRepository,
    val signUpRepository: SignUpRepository,
    val settingsRepository: SettingsRepository,
) : ViewModel() {

    /**
     * Emits the sign-up outcome once per result, set by SignUpDataCoroutine.
     */
    val signUpSuccess = SingleLiveEvent<Boolean>()
}
