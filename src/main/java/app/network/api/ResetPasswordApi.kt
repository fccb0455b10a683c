/*
 * Retrofit POST that sends ParamsResetPassword to the caller's url and returns the Response, so
 * the status code decides success.
 */
package app.network.api

import com.zalnerix.common.entities.api.ParamsResetPassword
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface ResetPasswordApi {
    @POST
    fun resetPassword(
        @Url url: String,
        @Body resetPasswordParams: ParamsResetPassword
    ): Deferred<Response<Unit>>
}
