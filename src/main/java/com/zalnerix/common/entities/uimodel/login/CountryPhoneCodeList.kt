package com.zalnerix.common.entities.uimodel.login

/**
 * The countries of the phone-code picker; a concrete list type keeps Gson's element type.
 */
class CountryPhoneCodeList : ArrayList<CountryPhoneCode>()
