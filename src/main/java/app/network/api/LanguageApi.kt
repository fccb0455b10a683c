package app.network.api

import com.zalnerix.common.entities.api.LanguageDataSettings
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Url

/** The languages the app can be set to and the member's choice (written from CacheRepository's callers). */
interface LanguageApi {
    /** The languages offered. */
    @GET
    suspend fun getLanguages(@Url url: String): List<LanguageDataSettings>

    /** Stores the member's language; the answer is the language stored. */
    @PUT
    suspend fun saveLanguage(@Url url: String, @Body body: Map<String, Int>): LanguageDataSettings
}
