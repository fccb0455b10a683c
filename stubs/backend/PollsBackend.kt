package stubs.backend

import com.google.gson.Gson
import com.zalnerix.common.entities.api.polls.ParamsAnswerPoll
import com.zalnerix.common.entities.api.polls.ParamsChangeWantPolls
import com.zalnerix.common.entities.api.polls.PollDataItem
import java.util.concurrent.ConcurrentHashMap
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/**
 * Replaces the gym's notifications service's polls: each member's active polls, the
 * answers sent, the polls skipped and whether the member wants polls, held in memory.
 * Calls: GET .../polls/active, POST .../polls/answer (ParamsAnswerPoll), POST .../polls/{id}/skip,
 * PUT .../polls/want-polls (ParamsChangeWantPolls). An answered or skipped poll is no longer active.
 */
class PollsBackend(private val backend: BackendStandIn) {

    private val gson = Gson()
    private val active = ConcurrentHashMap<String, MutableList<PollDataItem>>()

    /** The answers each member sent, in order. */
    val answers = ConcurrentHashMap<String, MutableList<ParamsAnswerPoll>>()
    val wantPolls = ConcurrentHashMap<String, Boolean>()

    /** Puts a poll in a member's active polls (data to start from, from a test or the start). */
    fun addPoll(username: String, poll: PollDataItem) {
        active.getOrPut(username) { mutableListOf() }.add(poll)
    }

    fun answer(request: RecordedRequest): MockResponse? {
        val path = request.requestUrl?.encodedPath ?: return null
        if (!path.contains("/polls/")) return null
        val member = backend.signedIn(request) ?: return backend.error(401, BackendStandIn.NOT_SIGNED_IN, "Session expired")
        val polls = active.getOrPut(member.username) { mutableListOf() }
        return when {
            request.method == "GET" && path.endsWith("/polls/active") -> backend.json(200, polls.toList())
            request.method == "POST" && path.endsWith("/polls/answer") -> {
                val params = gson.fromJson(request.body.readUtf8(), ParamsAnswerPoll::class.java)
                if (polls.removeAll { it.idPoll == params.idPoll }) {
                    answers.getOrPut(member.username) { mutableListOf() }.add(params)
                    MockResponse().setResponseCode(204)
                } else backend.error(404, BackendStandIn.NOT_FOUND, "No such poll: ${params.idPoll}")
            }
            request.method == "POST" && SKIP.containsMatchIn(path) -> {
                val id = SKIP.find(path)!!.groupValues[1]
                if (polls.removeAll { it.idPoll == id }) MockResponse().setResponseCode(204)
                else backend.error(404, BackendStandIn.NOT_FOUND, "No such poll: $id")
            }
            request.method == "PUT" && path.endsWith("/polls/want-polls") -> {
                wantPolls[member.username] =
                    gson.fromJson(request.body.readUtf8(), ParamsChangeWantPolls::class.java).wantPolls
                MockResponse().setResponseCode(204)
            }
            else -> null
        }
    }

    private companion object {
        val SKIP = Regex("/polls/([^/]+)/skip$")
    }
}
