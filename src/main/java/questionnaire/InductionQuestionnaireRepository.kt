/*
 * Wraps the induction questionnaire endpoints in suspending calls that return Result instead of
 * throwing. Each method joins a base URL resource with an endpoint string, awaits the API call and
 * maps success to Result.Success. The fetch first converts the received Form with
 * FormMapper.getInductionForm.
 */
package questionnaire

import android.content.Context
import induction.InductionQuestionnaireApi
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.Form
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper
import java.util.ArrayList
import app.result.Result
import retrofit2.HttpException
import app.network.getBaseUrl

class InductionQuestionnaireRepository(
    private val context: Context,
    private val inductionQuestionnaireApi: InductionQuestionnaireApi,
) {
    suspend fun getInductionQuestionnaire(): Result<FormMapper.CompleteForm> {
        return try {
            // The URL is built on every call from the context rather than stored at construction.
            val url = getBaseUrl(context, R.string.url_base_hs) +
                context.getString(R.string.endpoint_get_induction_questionnaire)
            val form: Form = inductionQuestionnaireApi.fetchForm(url).await()
            Result.Success(FormMapper.getInductionForm(form))
        } catch (httpException: HttpException) {
            Result.Failure(exception = httpException)
        } catch (e: Exception) {
            Result.Failure(exception = e)
        }
    }

    suspend fun setInductionQuestionnaire(data: ArrayList<FormMapper.FormResponse>): Result<Unit> {
        return try {
            val url = getBaseUrl(context, R.string.url_base_hs) +
                context.getString(R.string.endpoint_set_induction_questionnaire)
            inductionQuestionnaireApi.setForm(url, data).await()
            // The awaited response value is discarded; success carries only Unit.
            Result.Success(Unit)
        } catch (httpException: HttpException) {
            Result.Failure(exception = httpException)
        } catch (e: Exception) {
            Result.Failure(exception = e)
        }
    }
}
