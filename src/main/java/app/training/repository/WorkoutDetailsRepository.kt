package app.training.repository

import android.content.Context
import app.repository.LoginRepository
import app.result.Result
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.training.series.EditSerie
import com.zalnerix.common.entities.api.training.series.EditSerieData
import planning.EditSeriesApi
import retrofit2.HttpException
import util.getUrl

/**
 * The series the member logs for one exercise of a workout (EditSeriesApi). Every exception becomes
 * Result.Failure.
 */
class WorkoutDetailsRepository(
    private val context: Context,
    private val loginRepository: LoginRepository,
    private val workoutDetailsApi: EditSeriesApi
) {
    private fun seriesUrl(sessionId: Int, exerciseId: Long) = context.getUrl(R.string.url_workout) +
            context.getString(R.string.endpoint_edit_series, loginRepository.getMemberId(), sessionId, exerciseId)

    /** The exercise's series in workout [sessionId]. */
    suspend fun getEditSeries(sessionId: Int, exerciseId: Long): Result<EditSerieData> = try {
        Result.Success(workoutDetailsApi.fetchEditSeries(seriesUrl(sessionId, exerciseId)).await())
    } catch (e: Exception) {
        Result.Failure(exception = e)
    }

    /** Adds [editSerie] to the exercise (or edits it, when it has an id); answers the serie as kept. */
    suspend fun addEditSeries(sessionId: Int, exerciseId: Long, editSerie: EditSerie): Result<EditSerie> = try {
        Result.Success(workoutDetailsApi.addEditSerie(seriesUrl(sessionId, exerciseId), editSerie).await())
    } catch (e: Exception) {
        Result.Failure(exception = e)
    }

    /** Marks exercise [exerciseDetailId] of workout [sessionId] done. */
    suspend fun validateExercise(sessionId: Int, exerciseDetailId: Int): Result<Unit> = try {
        val url = context.getUrl(R.string.url_workout) +
                context.getString(R.string.endpoint_validate_exercise, loginRepository.getMemberId(), sessionId, exerciseDetailId)
        val response = workoutDetailsApi.validateExercise(url).await()
        if (response.isSuccessful) Result.Success(Unit) else Result.Failure(exception = HttpException(response))
    } catch (e: Exception) {
        Result.Failure(exception = e)
    }

    /** Deletes [editSerie] from the exercise. */
    suspend fun deleteEditSeries(sessionId: Int, exerciseId: Long, editSerie: EditSerie): Result<Unit> = try {
        val response = workoutDetailsApi.deleteEditSerie(seriesUrl(sessionId, exerciseId) + "/" + editSerie.id).await()
        if (response.isSuccessful) Result.Success(Unit) else Result.Failure(exception = HttpException(response))
    } catch (e: Exception) {
        Result.Failure(exception = e)
    }
}
