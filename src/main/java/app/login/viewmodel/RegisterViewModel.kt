package app.login.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.gym.SingleLiveEvent
import app.repository.SettingsRepository
import app.signup.SignUpRepository
import com.zalnerix.common.entities.api.register.centers.CentersToRegister
import com.zalnerix.common.entities.uimodel.login.CountryPhoneCode

class RegisterViewModel(
    val settingsRepository: SettingsRepository,
    val signUpRepository: SignUpRepository
): ViewModel() {
    val centers = MutableLiveData<CentersToRegister>()
    /**
     * Email checks are one-shot events, so a rotated screen does not replay an old result.
     */
    val events = SingleLiveEvent<EmailValidationState>()
    /**
     * Holds null when no country matches the requested code.
     */
    val countryCodes = SingleLiveEvent<CountryPhoneCode>()
}
