package com.zalnerix.common.entities.uimodel.login

/**
 * One country of the phone-code picker (read from the app's country list): its name, ISO code and
 * dialling prefix.
 */
data class CountryPhoneCode(
    val name: String = "",
    val countryCode: String = "",
    val codeDial: String = ""
)
