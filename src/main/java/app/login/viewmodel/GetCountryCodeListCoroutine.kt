/*
 * Reads and parses the whole country phone code list from the stream on the IO dispatcher, then
 * hands it to the selector view model.
 */
package app.login.viewmodel

import com.google.gson.Gson
import com.zalnerix.common.entities.uimodel.login.CountryPhoneCodeList
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetCountryCodeListCoroutine(
    private val selector:SelectorCountryPhoneCodeViewModel,
    private val stream: InputStream
){

    suspend fun run(){
        val countryCodes = withContext(Dispatchers.IO){
            val byteArray = stream.readBytes()
            stream.close()
            Gson().fromJson(String(byteArray), CountryPhoneCodeList::class.java)
        }
        // The full list is kept as the base that applyFilterToCenterResult filters, while
        // countryCodesData receives it for display.
        selector.countryCodeList = countryCodes
        selector.countryCodesData.value = countryCodes
    }
}
