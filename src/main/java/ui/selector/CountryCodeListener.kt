/*
 * Callback type the country code adapter keeps, implemented by the fragment it is built with.
 */
package ui.selector

import com.zalnerix.common.entities.uimodel.login.CountryPhoneCode

interface CountryCodeListener {
    fun onCountrySelected(countryPhoneCode: CountryPhoneCode)
}
