/*
 * Declares five onboarding-task calls for Retrofit. Each call returns a Deferred, which the
 * repository awaits, so Retrofit needs a call adapter that produces Deferred.
 */
package app.api

import com.zalnerix.common.entities.api.onboarding.CancelSheduleTask
import com.zalnerix.common.entities.api.onboarding.GetSheduleTask
import com.zalnerix.common.entities.api.onboarding.OnBoardingTaskList
import com.zalnerix.common.entities.api.onboarding.SheduleTaskMember
import com.zalnerix.common.entities.api.onboarding.TaskAvailabilityList
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

/**
 * The members service's onboarding tasks (BraveVanRepository; BraveVanApiFactory builds it). Every
 * request takes its full URL.
 */
interface BraveVanApi {
    /**
     * Unit means the response body is discarded. Success or failure is known only from the awaited
     * Deferred completing or throwing.
     */
    @PUT
    fun cancelSheduleTask(@Url url: String, @Body body: CancelSheduleTask): Deferred<Unit>

    @GET
    fun getOnBoardingTasks(@Url url: String): Deferred<OnBoardingTaskList>

    @GET
    fun getSheduleTask(@Url url: String): Deferred<GetSheduleTask>

    @GET
    fun getTaskAvailability(@Url url: String): Deferred<TaskAvailabilityList>

    /**
     * This is the POST counterpart of the cancel call above: the JSON body goes out and nothing is
     * read back.
     */
    @POST
    fun sheduleTaskMember(@Url url: String, @Body body: SheduleTaskMember): Deferred<Unit>
}
