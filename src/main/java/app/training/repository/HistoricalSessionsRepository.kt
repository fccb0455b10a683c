package app.training.repository

import android.content.Context
import app.repository.LoginRepository
import app.result.Result
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.training.historical.HistoricalSessionsList
import planning.HistoricalApi
import util.getUrl

/** The history of one exercise of a workout (HistoricalApi). Every exception becomes Result.Failure. */
class HistoricalSessionsRepository(
    private val context: Context,
    private val loginRepository: LoginRepository,
    private val historicalSessionsApi: HistoricalApi
) {
    /** The series the member did of exercise [idExercise] in workout [idWorkoutHeader], month by month. */
    suspend fun getHistoricalSessions(idWorkoutHeader: Int, idExercise: Int): Result<HistoricalSessionsList> = try {
        val url = context.getUrl(R.string.url_workout) + context.getString(
            R.string.endpoint_historical_sessions, loginRepository.getMemberId(), idWorkoutHeader, idExercise)
        Result.Success(historicalSessionsApi.fetchHistoricalSessions(url).await())
    } catch (e: Exception) {
        Result.Failure(exception = e)
    }
}
