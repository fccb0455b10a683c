package data

import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.Flow
import app.workout.coroutines.WorkoutReponseOffline
import app.workout.coroutines.WorkoutRequest
import com.zalnerix.common.entities.uimodel.workout.workoutlist.toWorkoutData
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItem
import com.zalnerix.common.entities.uimodel.workout.HistoricalSerie
import android.content.Context
import app.prefs.LoginPreferences
import app.result.Result
import app.utils.getBaseUrl
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.BooleanResponse
import com.zalnerix.common.entities.api.workout.ResponseWorkoutId
import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import com.zalnerix.common.entities.api.workout.toWorkoutUiData
import com.zalnerix.common.entities.uimodel.workout.MyWorkoutTemplate
import com.zalnerix.common.entities.uimodel.workout.SelfAssignedWorkoutsDto
import com.zalnerix.common.entities.api.workout.tags.TagList
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutUiData
import retrofit2.Response
import workout.WorkoutApi

/**
 * The member's workouts on the workout service (v2): a workout's detail, its update once a session is
 * done, saving it among the member's own workouts. Each call answers Result, a failure with its exception.
 */
class WorkoutRepository(
    private val context: Context,
    private val workoutApi: WorkoutApi,
    private val loginPreferences: LoginPreferences,
) {
    private fun url(endpoint: Int, vararg args: Any) =
        context.getBaseUrl(R.string.url_base_workout_V2) + context.getString(endpoint, loginPreferences.getMemberId(), *args)

    /** The series the member did of exercise [idExercise] between [firstDateParam] and [lastDateParam] ("yyyy-MM-dd"). */
    suspend fun getHistoricalSeries(idExercise: String, firstDateParam: String, lastDateParam: String): Result<List<HistoricalSerie>>? = try {
        Result.Success(workoutApi.getHistoricalSeries(url(R.string.endpoint_exercise_historical_series, idExercise, firstDateParam, lastDateParam)).await())
    } catch (e: Exception) {
        Result.Failure(exception = e)
    }

    suspend fun getWorkout(workoutId: String): Result<WorkoutUiData> = try {
        Result.Success(workoutApi.getWorkout(url(R.string.endpoint_workout_detail, workoutId)).await().toWorkoutUiData())
    } catch (e: Exception) {
        Result.Failure(exception = e)
    }

    suspend fun updateWorkout(workoutId: String, workout: WorkoutDataDto): Result<Unit> =
        call { workoutApi.updateWorkout(url(R.string.endpoint_workout_detail, workoutId), workout).await() }

    suspend fun saveWorkout(workoutId: String, template: MyWorkoutTemplate): Result<Unit> =
        call { workoutApi.saveWorkout(url(R.string.endpoint_save_to_my_workouts, workoutId), template).await() }

    /** A workout the member created ([name], [items]) saved among their own: the answer is its id. */
    suspend fun saveWorkout(name: String, items: List<WorkoutItem>): Result<String?> = try {
        Result.Success(workoutApi.createWorkout(url(R.string.endpoint_self_assigned_workouts), WorkoutUiData(name = name, details = items).toWorkoutData()).await().value)
    } catch (e: Exception) {
        Result.Failure(exception = e)
    }

    /** A booked class's workout (the booking's [request]) for member login [clienId] of company [companyId], centre [centerId]. */
    fun doWorkout(request: WorkoutRequest, clienId: String, companyId: Int, centerId: Int): Flow<Result<WorkoutReponseOffline?>> = flow {
        emit(try {
            val address = context.getBaseUrl(R.string.url_base_workout_V2) + context.getString(R.string.endpoint_booking_workout, clienId, companyId, centerId)
            Result.Success(workoutApi.doWorkout(address, request).await())
        } catch (e: Exception) {
            Result.Failure(exception = e)
        })
    }

    /**
     * A booked class's workout done ([workoutItems] as they stand) saved as a workout of the member: the answer
     * is its id. [idWorkout] is the class's workout, [idSheduleTemplate] its schedule, [fixedWorkoutId] the member's
     * workout it updates when given.
     */
    suspend fun saveBookingWorkout(
        workoutName: String,
        workoutDescription: String?,
        workoutUrlImage: String?,
        fixedWorkoutId: Int?,
        idWorkout: String?,
        idSheduleTemplate: Int?,
        workoutItems: List<WorkoutItem>,
    ): Result<String> = try {
        val address = url(R.string.endpoint_save_booking_workout, idWorkout.orEmpty(), idSheduleTemplate ?: -1) +
            (fixedWorkoutId?.let { "&fixedWorkoutId=$it" } ?: "")
        val workout = WorkoutUiData(workoutName, workoutDescription, workoutUrlImage, details = workoutItems).toWorkoutData()
        Result.Success(workoutApi.saveBookingWorkout(address, workout).await().value.orEmpty())
    } catch (e: Exception) {
        Result.Failure(exception = e)
    }

    suspend fun setFavorite(workoutId: String, favorite: Boolean): Result<Unit> =
        call { workoutApi.setFavorite(url(R.string.endpoint_workout_favorite, workoutId), BooleanResponse(favorite)).await() }

    /** The workout's session validated (done), on [date] when given. */
    suspend fun validateWorkout(workoutId: String, date: Int?): Result<Unit> =
        call { workoutApi.validateWorkout(url(R.string.endpoint_workout_validate, workoutId), date).await() }

    /** A workout template (one the member may assign to themself). */
    suspend fun getWorkoutTemplate(workoutTemplateId: String): Result<WorkoutUiData> = try {
        Result.Success(workoutApi.getWorkoutTemplate(url(R.string.endpoint_workout_template, workoutTemplateId)).await().toWorkoutUiData())
    } catch (e: Exception) {
        Result.Failure(exception = e)
    }

    /** The template assigned to the member: the answer holds the new workout's id. */
    suspend fun getAssignedWorkout(workoutTemplateId: String): Result<ResponseWorkoutId> = try {
        Result.Success(workoutApi.assignWorkoutTemplate(url(R.string.endpoint_assign_workout_template, workoutTemplateId)).await())
    } catch (e: Exception) {
        Result.Failure(exception = e)
    }

    /** The workout templates and routines the member may assign to themself (the self-assigned list). */
    suspend fun getSelfAssignedWorkouts(): Result<SelfAssignedWorkoutsDto> = try {
        Result.Success(workoutApi.getSelfAssignedWorkouts(url(R.string.endpoint_self_assigned_workouts)).await())
    } catch (e: Exception) {
        Result.Failure(exception = e)
    }

    /** The tags of the workout templates (the self-assigned list's filter). */
    suspend fun getTags(): Result<TagList> = try {
        Result.Success(workoutApi.getTags(url(R.string.endpoint_workout_template_tags)).await())
    } catch (e: Exception) {
        Result.Failure(exception = e)
    }

    private inline fun call(request: () -> Response<Unit>): Result<Unit> = try {
        val response = request()
        if (response.isSuccessful) Result.Success(Unit) else Result.Failure(response.code())
    } catch (e: Exception) {
        Result.Failure(exception = e)
    }
}
