/*
 * Retrofit endpoints that fetch the list of language settings and change the language, each
 * addressed by a full URL and headers passed at call time.
 */
package app.api

import com.zalnerix.common.entities.api.ChangeLanguage
import com.zalnerix.common.entities.api.LanguageDataSettings
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.PUT
import retrofit2.http.Url

interface LanguageApi {

    @GET
    fun getLanguageSettings(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ): Deferred<ArrayList<LanguageDataSettings>>

    /**
     * The body is Unit, so success or failure is read only from the Response status.
     */
    @PUT
    fun changeLanguage(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body changeLanguage: ChangeLanguage
    ): Deferred<Response<Unit>>
}
