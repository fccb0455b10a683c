package questionnaire

import com.zalnerix.common.entities.api.Form
import com.zalnerix.common.entities.api.questionnaire.StateQuestionnaireItem
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The back office's questionnaires (networkModule, QuestionnaireApiFactory): the member's list,
 * one questionnaire's form and the answers sent; QuestionnaireRepository gives each its full URL.
 */
interface QuestionnaireApi {
    @GET
    fun getQuestionnaires(@Url url: String): Deferred<List<StateQuestionnaireItem>>

    @GET
    fun getQuestionnaire(@Url url: String): Deferred<Form>

    @POST
    fun sendQuestionnaire(@Url url: String, @Body answers: ArrayList<FormMapper.FormResponse>): Deferred<Unit>
}
