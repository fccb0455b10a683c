/*
 * Replaces the health service's induction questionnaire and the members service's questionnaires:
 * the forms the member answers and the answers sent. Forms are put in with
 * setInductionForm and addQuestionnaire; the answers sent are kept per member (answers,
 * questionnaireAnswers) and a form whose required questions are left unanswered is refused.
 */
package stubs.backend

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalnerix.common.entities.api.Form
import com.zalnerix.common.entities.api.questionnaire.StateQuestionnaireItem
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

    private class Questionnaire(val id: Int, val name: String, val description: String?, val form: Form) {
        val completedOn = ConcurrentHashMap<Int, String>()
    }

    private val questionnaires = ConcurrentHashMap<Int, Questionnaire>()

    /** The answers each member sent to each questionnaire, by member id and questionnaire id. */
    val questionnaireAnswers = ConcurrentHashMap<Pair<Int, Int>, List<FormMapper.FormResponse>>()

    /** Adds a questionnaire every member is asked to answer. */
    fun addQuestionnaire(id: Int, name: String, description: String?, form: Form) {
        questionnaires[id] = Questionnaire(id, name, description, form)
    }

    /** Sets the induction form the members are asked to fill in. */
    fun setInductionForm(form: Form) {
        this.form = form
    }

    fun answer(request: RecordedRequest): MockResponse? {
        val path = request.requestUrl?.encodedPath ?: return null
        QUESTIONNAIRES.find(path)?.let { return questionnaire(request, it) }
        if (!path.endsWith("/forms/induction") && !path.endsWith("/forms/induction/answers")) return null
        val member = backend.signedIn(request) ?: return backend.error(401, BackendStandIn.NOT_SIGNED_IN, "Session expired")
        val current = form ?: return backend.error(404, BackendStandIn.NOT_FOUND, "No induction form")
        return when {
            request.method == "GET" && path.endsWith("/forms/induction") -> backend.json(200, current)
            request.method == "POST" && path.endsWith("/answers") -> {
                val sent = answersOf(request)
                refusal(current, sent) ?: run {
                    answers[member.idUser] = sent
                    backend.json(200, emptyMap<String, Any>())
                }
            }
            else -> null
        }
    }

    private fun questionnaire(request: RecordedRequest, match: MatchResult): MockResponse? {
        val member = backend.signedIn(request) ?: return backend.error(401, BackendStandIn.NOT_SIGNED_IN, "Session expired")
        if (match.groupValues[1].toInt() != member.idUser) return backend.error(403, BackendStandIn.NOT_FOUND, "Not this member's questionnaires")
        val id = match.groupValues[2].toIntOrNull()
        if (id == null) {
            return if (request.method == "GET") backend.json(200, questionnaires.values.sortedBy { it.id }.map {
                StateQuestionnaireItem(it.id, it.name, it.description, it.completedOn[member.idUser])
            }) else null
        }
        val questionnaire = questionnaires[id] ?: return backend.error(404, BackendStandIn.NOT_FOUND, "No such questionnaire")
        return when {
            request.method == "GET" && match.groupValues[3].isEmpty() -> backend.json(200, questionnaire.form)
            request.method == "POST" && match.groupValues[3] == "/answers" -> {
                val sent = answersOf(request)
                refusal(questionnaire.form, sent) ?: run {
                    questionnaireAnswers[member.idUser to id] = sent
                    questionnaire.completedOn[member.idUser] = java.time.Instant.now().toString()
                    backend.json(200, emptyMap<String, Any>())
                }
            }
            else -> null
        }
    }

    private fun answersOf(request: RecordedRequest): List<FormMapper.FormResponse> =
        gson.fromJson(request.body.readUtf8(), object : TypeToken<List<FormMapper.FormResponse>>() {}.type)

    /** The refusal of [sent] when a required question of [form] has no answer, else null. */
    private fun refusal(form: Form, sent: List<FormMapper.FormResponse>): MockResponse? {
        val answered = sent.mapNotNull { it.idQuestion }.toSet()
        val missing = form.pages.orEmpty().flatMap { it.questions.orEmpty() }.filter { it.required && it.idQuestion !in answered }
        return if (missing.isEmpty()) null
        else backend.error(422, REQUIRED_UNANSWERED, "Required questions unanswered: ${missing.map { it.idQuestion }}")
    }

    companion object {
        private val QUESTIONNAIRES = Regex("/members/(\\d+)/questionnaires(?:/(\\d+))?(/answers)?$")

        const val REQUIRED_UNANSWERED = 1422
    }
}
