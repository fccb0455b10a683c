package app.training.repository

import android.content.Context
import app.repository.LoginRepository
import app.result.Result
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.training.calendar.ParamsRegisterNewActivityOrSport
import com.zalnerix.common.entities.api.training.calendar.RoutineCalendar
import com.zalnerix.common.entities.api.workout.calendar.WorkoutsInCalendar
import planning.PlanningCalendarApi
import retrofit2.HttpException
import util.getUrl

/**
 * The training calendar's calls: what the member did between two dates. Every exception becomes
 * Result.Failure.
 */
class CalendarActivityService(
    private val context: Context,
    private val loginRepository: LoginRepository,
    private val calendarApi: PlanningCalendarApi
) {
    /** The member's routine sessions done between the two API dates. */
    suspend fun fetchRoutineCalendar(dateStart: String, dateEnd: String): Result<RoutineCalendar> = try {
        val url = context.getUrl(R.string.url_workout) +
                context.getString(R.string.endpoint_routine_calendar, loginRepository.getMemberId())
        Result.Success(calendarApi.fetchRoutineCalendar(url, dateStart, dateEnd).await())
    } catch (e: Exception) {
        Result.Failure(exception = e)
    }

    /** The member's own workouts validated between the two API dates. */
    suspend fun fetchWorkoutsCalendar(dateStart: String, dateEnd: String): Result<WorkoutsInCalendar> = try {
        val url = context.getUrl(R.string.url_workout) +
                context.getString(R.string.endpoint_workouts_calendar, loginRepository.getMemberId())
        Result.Success(calendarApi.fetchWorkoutsCalendar(url, dateStart, dateEnd).await())
    } catch (e: Exception) {
        Result.Failure(exception = e)
    }

    /** Logs an activity or a sport in the member's calendar; a refusal is a Failure. */
    suspend fun registerActivityOrSport(params: ParamsRegisterNewActivityOrSport): Result<Unit> = try {
        val url = context.getUrl(R.string.url_workout) +
                context.getString(R.string.endpoint_register_in_calendar, loginRepository.getMemberId())
        val response = calendarApi.registerActivityOrSport(url, params).await()
        if (response.isSuccessful) Result.Success(Unit) else Result.Failure(exception = HttpException(response))
    } catch (e: Exception) {
        Result.Failure(exception = e)
    }

    /** Changes an entry logged in the calendar (named by the params' idExerciseDetail); a refusal is a Failure. */
    suspend fun updateActivityOrSport(params: ParamsRegisterNewActivityOrSport): Result<Unit> = try {
        val url = context.getUrl(R.string.url_workout) +
                context.getString(R.string.endpoint_register_in_calendar, loginRepository.getMemberId())
        val response = calendarApi.updateActivityOrSport(url, params).await()
        if (response.isSuccessful) Result.Success(Unit) else Result.Failure(exception = HttpException(response))
    } catch (e: Exception) {
        Result.Failure(exception = e)
    }

    /** The member's comment on the calendar entry [idExerciseDetail]. */
    suspend fun getObservationsByExerciseDetail(idExerciseDetail: Int): Result<String> = try {
        val url = context.getUrl(R.string.url_workout) +
                context.getString(R.string.endpoint_calendar_observations, loginRepository.getMemberId(), idExerciseDetail)
        Result.Success(calendarApi.fetchObservations(url).await())
    } catch (e: Exception) {
        Result.Failure(exception = e)
    }
}
