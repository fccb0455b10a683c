/*
 * Two Retrofit GETs on caller-built urls: one converts the body into LoyaltyInfoApp and the other
 * into ExternalApp, each returned inside a Deferred.
 */
package app.network.api

import com.zalnerix.common.entities.api.ExternalApp
import com.zalnerix.common.entities.api.LoyaltyInfoApp
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Url

interface LoyaltyApi {
    @GET
    fun getLoyaltyInfo(
        @Url url: String
    ): Deferred<LoyaltyInfoApp>

    @GET
    fun getExternalApp(
        @Url url: String
    ): Deferred<ExternalApp>
}
