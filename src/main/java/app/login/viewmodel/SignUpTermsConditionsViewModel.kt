/*
 * Exposes the repositories that SignUpDataCoroutine reads from this view model, and launches that
 * coroutine in viewModelScope, so clearing the view model cancels a pending sign-up.
 */
package app.login.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.gym.SingleLiveEvent
import app.repository.CentersRepository
import app.repository.LoginRepository
import app.repository.LogoutRepository
import app.repository.SettingsRepository
import app.signup.SignUpRepository
import com.zalnerix.common.entities.api.register.RegisterData
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo
import kotlinx.coroutines.launch

class SignUpTermsConditionsViewModel(
    val loginRepository: LoginRepository,
    val centersRepository: CentersRepository,
    val logoutRepositoryImpl: LogoutRepository,
    val signUpRepository: SignUpRepository,
    val settingsRepository: SettingsRepository,
) : ViewModel() {

    /**
     * SignUpDataCoroutine sets this once per submission; it is true only when the remote sign-up
     * succeeded and its data was stored.
     */
    val signUpSuccess = SingleLiveEvent<Boolean>()

    /** Sends the new member's data to the centre's sign-up; the outcome comes in signUpSuccess. */
    fun submitSignUp(registerData: RegisterData, center: CenterRegisterInfo) {
        viewModelScope.launch { SignUpDataCoroutine(this@SignUpTermsConditionsViewModel, registerData, center)() }
    }
}
