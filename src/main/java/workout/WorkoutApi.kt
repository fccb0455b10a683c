package workout

import app.workout.coroutines.WorkoutReponseOffline
import app.workout.coroutines.WorkoutRequest
import com.zalnerix.common.entities.uimodel.workout.HistoricalSerie
import com.zalnerix.common.entities.api.BooleanResponse
import com.zalnerix.common.entities.api.workout.ResponseWorkoutId
import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import com.zalnerix.common.entities.uimodel.workout.MyWorkoutTemplate
import com.zalnerix.common.entities.uimodel.workout.SelfAssignedWorkoutsDto
import com.zalnerix.common.entities.api.workout.tags.TagList
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The workout (v2) service: networkModule's bundle member workoutV2Api and WorkoutV2ApiFactory; the
 * requests data.WorkoutRepository makes (a workout's detail, its update with the session done, saving it
 * to the member's workouts, marking it favourite, validating the session done, a workout template and
 * its assignment to the member), each on the full address the caller builds.
 */
interface WorkoutApi {
    @GET
    fun getHistoricalSeries(@Url url: String): Deferred<List<HistoricalSerie>>

    @GET
    fun getWorkout(@Url url: String): Deferred<WorkoutDataDto>

    @PUT
    fun updateWorkout(@Url url: String, @Body workout: WorkoutDataDto): Deferred<Response<Unit>>

    @POST
    fun saveWorkout(@Url url: String, @Body template: MyWorkoutTemplate): Deferred<Response<Unit>>

    @POST
    fun createWorkout(@Url url: String, @Body workout: WorkoutDataDto): Deferred<ResponseWorkoutId>

    @POST
    fun doWorkout(@Url url: String, @Body request: WorkoutRequest): Deferred<WorkoutReponseOffline>

    @POST
    fun saveBookingWorkout(@Url url: String, @Body workout: WorkoutDataDto): Deferred<ResponseWorkoutId>

    @PUT
    fun setFavorite(@Url url: String, @Body favorite: BooleanResponse): Deferred<Response<Unit>>

    @GET
    fun getWorkoutTemplate(@Url url: String): Deferred<WorkoutDataDto>

    @POST
    fun assignWorkoutTemplate(@Url url: String): Deferred<ResponseWorkoutId>

    @POST
    fun validateWorkout(@Url url: String, @Query("date") date: Int?): Deferred<Response<Unit>>

    @GET
    fun getSelfAssignedWorkouts(@Url url: String): Deferred<SelfAssignedWorkoutsDto>

    @GET
    fun getTags(@Url url: String): Deferred<TagList>

    /** The exercise bank if it changed since version [timestamp] (config.ConfigSource). */
    @GET
    fun getExercisesBank(@Url url: String, @Query("timestamp") timestamp: Long): Deferred<Response<com.zalnerix.common.entities.api.workout.exercisesbank.ExercisesBankList>>
}
