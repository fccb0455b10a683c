package app.login.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.register.RegisterSignUpModel
import app.gym.SingleLiveEvent
import app.repository.SettingsRepository
import app.signup.SignUpRepository
import com.zalnerix.common.entities.api.register.centers.CentersToRegister
import com.zalnerix.common.entities.uimodel.login.CountryPhoneCode
import kotlinx.coroutines.launch

class RegisterViewModel(
    val settingsRepository: SettingsRepository,
    val signUpRepository: SignUpRepository
): ViewModel() {
    /** The settings the Java observers read the centre's colours from (app.callbacks2.FragmentCallback 20). */
    @JvmField val sessionData: SettingsRepository = settingsRepository
    val centers = MutableLiveData<CentersToRegister>()
    /**
     * Email checks are one-shot events, so a rotated screen does not replay an old result.
     */
    val events = SingleLiveEvent<EmailValidationState>()
    /**
     * Holds null when no country matches the requested code.
     */
    val countryCodes = SingleLiveEvent<CountryPhoneCode>()

    /** The register screen's texts and centres, as the screen last handed them on. */
    val registerInformation = MutableLiveData<RegisterSignUpModel>()

    /** Loads the centres open to sign-up into [centers] (null when the request fails). */
    fun getListCenters() {
        viewModelScope.launch { GetListCentersCoroutine(this@RegisterViewModel).run() }
    }

    fun sendRegisterInformationToUI(model: RegisterSignUpModel) {
        registerInformation.value = model
    }
}
