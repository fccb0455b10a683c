package app.training.repository

import android.content.Context
import app.repository.CentersRepository
import app.repository.LoginRepository
import app.result.Result
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.training.sessions.SessionResume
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
}
