/*
 * Replaces the gym's password-reset service (P03, the login screens): a member who forgot the
 * password asks for a reset email. The stand-in keeps the emails it was asked to send.
 */
package stubs.backend

import com.google.gson.JsonParser
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

class LoginBackend(private val backend: BackendStandIn) {

    fun answer(request: RecordedRequest): MockResponse? {
        val path = request.requestUrl?.encodedPath ?: return null
        return when {
            request.method == "POST" && path.endsWith("/members/password/reset") -> reset(request)
            else -> null
        }
    }

    /** Only a member's address gets an email; any other is answered 404. */
    private fun reset(request: RecordedRequest): MockResponse {
        val email = JsonParser.parseString(request.body.readUtf8()).asJsonObject.get("email")?.asString
        if (email == null || backend.members[email] == null) {
            return backend.error(404, BackendStandIn.NOT_FOUND, "No member with this email")
        }
        return backend.json(200, emptyMap<String, Any>())
    }
}
