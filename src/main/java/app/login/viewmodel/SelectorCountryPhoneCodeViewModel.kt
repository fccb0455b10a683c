package app.login.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.InputStream
import kotlinx.coroutines.launch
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

    /** Reads the country list (the app's prefix list) into [countryCodeList] and [countryCodes]. */
    fun loadCountriesCodes(stream: InputStream) {
        viewModelScope.launch { GetCountryCodeListCoroutine(this@SelectorCountryPhoneCodeViewModel, stream).run() }
    }

    /** The countries whose name, code or prefix holds [filterText] (all of them for an empty text), posted to [countryCodes]. */
    fun applyFilterToCenterResult(filterText: String) {
        val text = filterText.trim()
        countryCodesData.value = CountryPhoneCodeList().apply {
            addAll(countryCodeList.filter {
                text.isEmpty() || it.name.contains(text, ignoreCase = true) ||
                    it.countryCode.contains(text, ignoreCase = true) || it.codeDial.contains(text)
            })
        }
    }
}
