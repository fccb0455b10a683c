/*
 * Retrofit POST that sends ChangePasswordParameters as the body to the given url. The reply body
 * is converted straight into ChangePassword, with no Response wrapper.
 */
package app.network.api

import com.zalnerix.common.entities.api.ChangePassword
import com.zalnerix.common.entities.api.ChangePasswordParameters
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface ChangePasswordApi {
    @POST
    fun changePassword(
        @Url url: String,
        @Body changePasswordParameters: ChangePasswordParameters
    ): Deferred<ChangePassword>
}
