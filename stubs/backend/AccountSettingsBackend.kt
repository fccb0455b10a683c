/*
 * Replaces the gym's account calls of the settings screens (P03, J31): a member who signed up in
 * the app deletes their account (members/me), after which they can no longer log in; a member
 * changes their password, giving the current one (members/{id}/password/change).
 */
package stubs.backend

import com.google.gson.JsonParser
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

class AccountSettingsBackend(private val backend: BackendStandIn) {

    fun answer(request: RecordedRequest): MockResponse? {
        val path = request.requestUrl?.encodedPath ?: return null
        return when {
            request.method == "DELETE" && path.endsWith("/members/me") -> deleteMe(request)
            request.method == "POST" && path.matches(Regex(".*/members/\\d+/password/change")) -> changePassword(request, path)
            else -> null
        }
    }

    /**
     * The signed-in member's own password is changed when the current one is right; the answer's
     * "resultado" tells whether it was.
     */
    private fun changePassword(request: RecordedRequest, path: String): MockResponse {
        val member = backend.signedIn(request)
            ?: return backend.error(401, BackendStandIn.NOT_SIGNED_IN, "Not signed in")
        if (path.removeSuffix("/password/change").substringAfterLast("/").toInt() != member.idUser) {
            return backend.error(403, BackendStandIn.NOT_FOUND, "Another member")
        }
        val body = JsonParser.parseString(request.body.readUtf8()).asJsonObject
        val changed = body.get("oldPassword")?.asString == member.password &&
            !body.get("newPassword")?.asString.isNullOrEmpty()
        if (changed) member.password = body.get("newPassword").asString
        return backend.json(200, mapOf("d" to mapOf("d" to "{\"resultado\":\"$changed\"}")))
    }

    /** The signed-in member is removed with their sessions. */
    private fun deleteMe(request: RecordedRequest): MockResponse {
        val member = backend.signedIn(request)
            ?: return backend.error(401, BackendStandIn.NOT_SIGNED_IN, "Not signed in")
        backend.members.remove(member.username)
        backend.sessions.values.removeAll { it === member }
        return MockResponse().setResponseCode(204)
    }
}
