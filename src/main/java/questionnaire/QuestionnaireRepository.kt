package questionnaire

import android.content.Context
import app.network.getBaseUrl
import app.repository.LoginRepository
import app.repository.SettingsRepository
import app.result.Result
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.questionnaire.StateQuestionnaireItem
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper

/**
 * The member's questionnaires of the back office (QuestionnaireApi), for the questionnaire list
 * (SelectQuestionnairesViewModel) and the questionnaire form (QuestionnaireFormViewModel). Every
 * call turns an exception into a Failure.
 */
class QuestionnaireRepository(
    private val context: Context,
    private val questionnaireApi: QuestionnaireApi,
    private val loginRepository: LoginRepository,
    private val settingsRepository: SettingsRepository,
) {
    /** The member's questionnaires, answered or not. */
    suspend fun getQuestionnaires(): Result<List<StateQuestionnaireItem>> =
        try {
            Result.Success(questionnaireApi.getQuestionnaires(url(R.string.endpoint_get_questionnaires)).await())
        } catch (e: Exception) {
            Result.Failure(null, e)
        }

    /** The form of the questionnaire [idQuestionnaire], with no answer yet. */
    suspend fun getQuestionnaire(idQuestionnaire: Int): Result<FormMapper.CompleteForm> =
        try {
            val form = questionnaireApi.getQuestionnaire(url(R.string.endpoint_get_questionnaire, idQuestionnaire)).await()
            Result.Success(FormMapper.getInductionForm(form))
        } catch (e: Exception) {
            Result.Failure(null, e)
        }

    /** Sends the [answers] of the questionnaire [idQuestionnaire]. */
    suspend fun sendQuestionnaire(idQuestionnaire: Int, answers: ArrayList<FormMapper.FormResponse>): Result<Unit> =
        try {
            questionnaireApi.sendQuestionnaire(url(R.string.endpoint_send_questionnaire, idQuestionnaire), answers).await()
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Failure(null, e)
        }

    private fun url(endpoint: Int, vararg args: Int) = getBaseUrl(context, R.string.url_base_members) +
        context.getString(endpoint, loginRepository.getMemberId(), *args.toTypedArray())
}
