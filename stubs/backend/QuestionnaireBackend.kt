/*
 * Replaces the health service's induction questionnaire (part P05, job J10): the form the member
 * answers and the answers sent. The form is put in with setInductionForm; the answers sent are
 * kept per member (answers) and a form whose required questions are left unanswered is refused.
 */
package stubs.backend

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalnerix.common.entities.api.Form
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import java.util.concurrent.ConcurrentHashMap

class QuestionnaireBackend(private val backend: BackendStandIn) {

    private val gson = Gson()

    @Volatile
    private var form: Form? = null

    /** The answers each member sent, by member id. */
    val answers = ConcurrentHashMap<Int, List<FormMapper.FormResponse>>()

    /** Sets the induction form the members are asked to fill in. */
    fun setInductionForm(form: Form) {
        this.form = form
    }

    fun answer(request: RecordedRequest): MockResponse? {
        val path = request.requestUrl?.encodedPath ?: return null
        if (!path.endsWith("/forms/induction") && !path.endsWith("/forms/induction/answers")) return null
        val member = backend.signedIn(request) ?: return backend.error(401, BackendStandIn.NOT_SIGNED_IN, "Session expired")
        val current = form ?: return backend.error(404, BackendStandIn.NOT_FOUND, "No induction form")
        return when {
            request.method == "GET" && path.endsWith("/forms/induction") -> backend.json(200, current)
            request.method == "POST" && path.endsWith("/answers") -> {
                val sent: List<FormMapper.FormResponse> =
                    gson.fromJson(request.body.readUtf8(), object : TypeToken<List<FormMapper.FormResponse>>() {}.type)
                val answered = sent.mapNotNull { it.idQuestion }.toSet()
                val missing = current.pages.orEmpty().flatMap { it.questions.orEmpty() }.filter { it.required && it.idQuestion !in answered }
                if (missing.isNotEmpty()) {
                    backend.error(422, REQUIRED_UNANSWERED, "Required questions unanswered: ${missing.map { it.idQuestion }}")
                } else {
                    answers[member.idUser] = sent
                    backend.json(200, emptyMap<String, Any>())
                }
            }
            else -> null
        }
    }

    companion object {
        const val REQUIRED_UNANSWERED = 1422
    }
}
