package induction

import com.zalnerix.common.entities.api.Form
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The induction questionnaire of the health service (also InductionQuestionnaireApiFactory); its
 * caller, questionnaire.InductionQuestionnaireRepository, gives each request its full URL.
 */
interface InductionQuestionnaireApi {
    @GET
    fun fetchForm(@Url url: String): Deferred<Form>

    @POST
    fun setForm(@Url url: String, @Body data: ArrayList<FormMapper.FormResponse>): Deferred<Unit>
}
