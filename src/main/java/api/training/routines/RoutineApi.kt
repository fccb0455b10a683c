/*
 * Declares routine endpoints for Retrofit: each call takes its full target address through @Url
 * rather than a fixed path, two GETs decode templates or a session, and one POST sends an
 * assignment.
 */
package api.training.routines

import com.zalnerix.common.entities.api.obsalin.AssignRoutine
import com.zalnerix.common.entities.api.obsalin.WorkoutTemplates
import com.zalnerix.common.entities.api.training.workout.RoutineSession
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface RoutineApi {

    @GET
    fun fetchWorkoutTemplates(@Url url: String): Deferred<WorkoutTemplates>

    @GET
    fun fetchRoutineSession(@Url url: String): Deferred<RoutineSession>

    @POST
    fun assignRoutine(@Url url: String, @Body body: AssignRoutine): Deferred<Response<Unit>>
}
