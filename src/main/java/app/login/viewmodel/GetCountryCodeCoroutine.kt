/*
 * Reads a JSON list of country phone codes from the stream on the IO dispatcher, parses it with
 * Gson and posts the entry whose code matches countryCode to the view model's countryCodes.
 */
package app.login.viewmodel

import com.google.gson.Gson
import com.zalnerix.common.entities.uimodel.login.CountryPhoneCodeList
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetCountryCodeCoroutine(
    private val viewModel:RegisterViewModel,
    private val stream: InputStream,
    private val countryCode:String
){
    suspend fun run(){
        val list = withContext(Dispatchers.IO){
            val byteArray = stream.readBytes()
            stream.close()
            Gson().fromJson(String(byteArray), CountryPhoneCodeList::class.java)
        }
        // Both sides are uppercased, so "es" matches "ES"; with no match, find yields null and
        // null is posted; set after withContext returns, since LiveData values must be set on the
        // main thread.
        viewModel.countryCodes.value = list.find { it.countryCode.uppercase() == countryCode.uppercase() }
    }
}
