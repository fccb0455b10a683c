/*
 * Retrofit GET that reads a ContactDetailsCenter from whatever url the caller builds.
 */
package app.network.api

import com.zalnerix.common.entities.api.ContactDetailsCenter
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Url

interface ContactDetailsApi {
    @GET
    fun getContactDetails(
        @Url url: String
    ): Deferred<ContactDetailsCenter>
}
