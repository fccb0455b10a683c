/*
 * Retrofit GET that returns the reply body from the given url, parsed as PersonalData.
 */
package app.network.api

import com.zalnerix.common.entities.api.PersonalData
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Url

interface PersonalDataApi {
    @GET
    fun getPersonalData(
        @Url url: String
    ): Deferred<PersonalData>
}
