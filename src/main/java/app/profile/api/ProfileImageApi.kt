/*
 * Declares a Retrofit POST that sends a base64 image request to a caller-supplied URL, returning a
 * Deferred String.
 */
package app.profile.api

import com.zalnerix.common.entities.api.profile.SaveBase64Request

import kotlinx.coroutines.Deferred

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface ProfileImageApi {

    @POST
    fun uploadBase64Image(
        @Url url: String,
        @Body request: SaveBase64Request
    ): Deferred<String>
}
