/*
 * Wraps RoutineApi calls for assigning routines and reading workout data, and returns each outcome
 * as a Result. Every method builds its URL by joining a base from context.getUrl with an endpoint
 * string resource, awaits the API call, and turns any exception into Result.Failure. The member
 * and center come from the login and centers repositories at call time.
 */
package app.obsalin

import android.content.Context
import api.training.routines.RoutineApi
import app.repository.CentersRepository
import app.repository.LoginRepository
import app.result.Result
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.obsalin.AssignRoutine
import com.zalnerix.common.entities.api.obsalin.WorkoutTemplates
import com.zalnerix.common.entities.api.training.workout.RoutineSession
import retrofit2.HttpException
import util.getUrl

class ObsaLinRepository (
    private val context: Context,
    private val loginRepository: LoginRepository,
    private val centersRepository: CentersRepository,
    private val routineApi: RoutineApi
) {
    /**
     * Assigns the routine to the current member at the current center. It returns Success(Unit)
     * once the call completes, since the response body is not used.
     */
    suspend fun assignNewRoutine(routineId: Int): Result<Unit> {
        return try {
            val url = context.getUrl(R.string.url_base_servicios) +
                    context.getString(R.string.endpoint_assing_routine)
            val routine = AssignRoutine(
                memberId = loginRepository.getMemberId(),
                centerId = centersRepository.getCenterId().toInt(),
                routineId = routineId
            )
            // await() suspends until the call finishes. A failed call throws, which sends control
            // to the catch block.
            routineApi.assignRoutine(url, routine).await()
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Failure(exception = e)
        }
    }

    /**
     * Fetches one routine session. The id is passed as a format argument to the endpoint string
     * resource; for example, an id of 42 fills that resource's placeholder before it is appended
     * to the workout base URL.
     */
    suspend fun getSessionTrainingWithId(trainSessionId: Int): Result<RoutineSession> {
        return try {
            val url = context.getUrl(R.string.url_workout) +
                    context.getString(R.string.endpoint_get_workout_sessions_with_id,
                        trainSessionId)
            val sessionResponse = routineApi.fetchRoutineSession(
                url = url
            ).await()
            Result.Success(sessionResponse)
        }catch (e: HttpException) {
            Result.Failure(exception = e)
        } catch (e: Exception) {
            Result.Failure(exception = e)
        }
    }

    /**
     * Fetches every workout template from the workout base URL. Success carries the decoded
     * WorkoutTemplates and Failure carries the exception.
     */
    suspend fun getWorkoutTemplates(): Result<WorkoutTemplates> {
        return try {
            val url = context.getUrl(R.string.url_workout) +
                    context.getString(R.string.endpoint_get_all_workouts)
            val templatesResponse = routineApi.fetchWorkoutTemplates(url).await()
            Result.Success(templatesResponse)
        } catch (e: HttpException){
            Result.Failure(exception = e)
        } catch (e: Exception) {
            Result.Failure(exception = e)
        }
    }
}
