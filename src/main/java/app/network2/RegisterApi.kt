/*
 * Declares Retrofit calls for registration, each taking its full address through @Url. The two raw
 * calls return only the HTTP response with a Unit body type, the centre lookup sends
 * caller-supplied headers, and sign-up posts RegisterData as the body.
 */
package app.network2

import com.zalnerix.common.entities.api.register.RegisterData
import com.zalnerix.common.entities.api.register.SignUpResponse
import com.zalnerix.common.entities.api.register.centers.CentersToRegister
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * API to handle register calls
 */
interface RegisterApi {

    @GET
    fun fetchRaw(@Url url: String): Deferred<Response<Unit>>

    @POST
    fun postRaw(@Url url: String): Deferred<Response<Unit>>

    @GET
    fun fetchCenters(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ): Deferred<CentersToRegister>

    @POST
    fun postSignUp(
        @Url url: String,
        @Body body: RegisterData
    ): Deferred<SignUpResponse>
}
