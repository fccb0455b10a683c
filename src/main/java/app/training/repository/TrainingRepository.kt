package app.training.repository

import android.content.Context
import app.repository.CentersRepository
import app.repository.LoginRepository
import app.result.Result
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.training.sessions.FinishRoutineSession
import com.zalnerix.common.entities.api.training.sessions.SessionResume
import com.zalnerix.common.entities.api.training.workout.RoutineSession
import retrofit2.HttpException
import training.TrainingApi
import util.getUrl

/**
 * The member's training plan: the assigned routine and its sessions. Every exception becomes
 * Result.Failure.
 */
class TrainingRepository(
    private val context: Context,
    private val loginRepository: LoginRepository,
    private val centersRepository: CentersRepository,
    private val trainingApi: TrainingApi
) {
    /** The assigned routine with its sessions, done or not. */
    suspend fun getSessionsResume(): Result<SessionResume> = try {
        val url = context.getUrl(R.string.url_workout) +
                context.getString(R.string.endpoint_get_sessions_resume, loginRepository.getMemberId())
        Result.Success(trainingApi.fetchSessionsResume(url).await())
    } catch (e: Exception) {
        Result.Failure(exception = e)
    }

    /** The plan's routine of the session of week [numberWeek], day [numberDay], its sessions dated once done. */
    suspend fun getRoutineSession(numberWeek: Int, numberDay: Int): Result<RoutineSession> = try {
        val url = context.getUrl(R.string.url_workout) +
                context.getString(R.string.endpoint_routine_session, loginRepository.getMemberId(), numberWeek, numberDay)
        Result.Success(trainingApi.fetchRoutineSession(url).await())
    } catch (e: Exception) {
        Result.Failure(exception = e)
    }

    /** Marks the member's next session of routine [idPlan] done, with the satisfaction picked. */
    suspend fun finishRoutineSession(idPlan: Int, body: FinishRoutineSession): Result<Boolean> = try {
        val url = context.getUrl(R.string.url_workout) +
                context.getString(R.string.endpoint_finish_routine_session, loginRepository.getMemberId(), idPlan)
        val response = trainingApi.finishRoutineSession(url, body).await()
        if (response.isSuccessful) Result.Success(true) else Result.Failure(exception = HttpException(response))
    } catch (e: Exception) {
        Result.Failure(exception = e)
    }

    /** Exercise [idExerciseDetail] of routine [idWorkoutHeader] skipped for [reason] (the dialog's choice, from 1). */
    suspend fun skipExercise(idWorkoutHeader: Int, idExerciseDetail: Int, reason: Int): Result<Boolean> = status {
        trainingApi.skipExercise(context.getUrl(R.string.url_workout) + context.getString(R.string.endpoint_skip_exercise,
            loginRepository.getMemberId(), idWorkoutHeader, idExerciseDetail, reason)).await()
    }

    /** Exercise [idExerciseDetail] taken out of routine [idWorkoutHeader]. */
    suspend fun removeExercise(idWorkoutHeader: Int, idExerciseDetail: Int): Result<Boolean> = status {
        trainingApi.removeExercise(context.getUrl(R.string.url_workout) + context.getString(R.string.endpoint_remove_exercise,
            loginRepository.getMemberId(), idWorkoutHeader, idExerciseDetail)).await()
    }

    private inline fun status(request: () -> retrofit2.Response<Unit>): Result<Boolean> = try {
        val response = request()
        if (response.isSuccessful) Result.Success(true) else Result.Failure(exception = HttpException(response))
    } catch (e: Exception) {
        Result.Failure(exception = e)
    }
}
