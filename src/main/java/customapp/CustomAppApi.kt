package customapp

import com.zalnerix.common.entities.api.customapp.CustomAppDto
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface CustomAppApi {
    /**
     * The whole answer, so the caller can read the status code as well as the body.
     */
    @GET
    fun getCustomApp(@Url url: String): Deferred<Response<CustomAppDto>>
}
