/*
 * Retrofit GET calls for workout resume data at full URLs given by the caller, each returned as a
 * Deferred.
 */
package app.home.api

import com.zalnerix.common.entities.api.home.WorkoutResumeData
import com.zalnerix.common.entities.api.home.WorkoutV2ResumeData
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface WorkoutResumeService {

    @GET
    fun fetchWorkoutResume(@Url url: String):
            Deferred<WorkoutResumeData>

    /**
     * Unlike the first call, this one wraps the body in Response, so callers can check the HTTP
     * status instead of getting only the parsed body.
     */
    @GET
    fun fetchWorkoutV2Resume(@Url url: String):
            Deferred<Response<WorkoutV2ResumeData>>

}
