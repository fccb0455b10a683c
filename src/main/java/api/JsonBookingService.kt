/*
 * Declares a Retrofit POST whose body is a raw JSONObject, sent to a caller-supplied URL.
 */
package api

import kotlinx.coroutines.Deferred
import org.json.JSONObject
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface JsonBookingService {
    @POST
    fun postBookingJson(@Url url: String, @Body params: JSONObject): Deferred<Unit>
}
