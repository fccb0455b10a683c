/*
 * Retrofit GET for GetSheduleTask and a PUT with no body parameter, so any data the PUT needs must
 * be in resourcePath.
 */
package app.network.api

import com.zalnerix.common.entities.api.onboarding.GetSheduleTask
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Url

interface ScheduleTaskApi {
    @GET
    fun getSchedule(@Url resourcePath: String): Deferred<GetSheduleTask>

    @PUT
    fun updateSchedule(@Url resourcePath: String): Deferred<Response<Unit>>
}
