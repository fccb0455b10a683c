package training

import com.zalnerix.common.entities.api.training.sessions.FinishRoutineSession
import com.zalnerix.common.entities.api.training.sessions.SessionResume
import com.zalnerix.common.entities.api.training.workout.RoutineSession
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The workout service's training plan (TrainingApiFactory builds it on the shared Retrofit). Each
 * call takes a full URL.
 */
interface TrainingApi {
    /** The member's assigned routine and its sessions. */
    @GET
    fun fetchSessionsResume(@Url url: String): Deferred<SessionResume>

    /** A routine of the member's plan with its sessions, each with the date the member did it. */
    @GET
    fun fetchRoutineSession(@Url url: String): Deferred<RoutineSession>

    /** The member's next session of the routine done, with how it felt. */
    @POST
    fun finishRoutineSession(@Url url: String, @Body body: FinishRoutineSession): Deferred<Response<Unit>>

    /** An exercise of a session skipped, with the reason picked (this team's path). */
    @POST
    fun skipExercise(@Url url: String): Deferred<Response<Unit>>

    /** An exercise removed from the routine (this team's path). */
    @DELETE
    fun removeExercise(@Url url: String): Deferred<Response<Unit>>
}
