package app.login.viewmodel

import androidx.lifecycle.ViewModel
import app.gym.SingleLiveEvent
import app.repository.SettingsRepository
import com.zalnerix.common.entities.uimodel.login.CountryPhoneCodeList

class SelectorCountryPhoneCodeViewModel(
    val settingsRepository: SettingsRepository
): ViewModel() {
    val countryCodesData = SingleLiveEvent<CountryPhoneCodeList>()
    /**
     * This is the same object as countryCodesData, under a second name.
     */
    val countryCodes = countryCodesData
    /**
     * Starts empty until GetCountryCodeListCoroutine fills it.
     */
    var countryCodeList = CountryPhoneCodeList()
}
