/*
 * Replaces the gym's password-reset service (the login screens): a member who forgot the
 * password asks for a reset email; a member signed in with a temporary password sets a new one,
 * which the next login asks for; the terms screen's answers: the data-protection terms (LOPD)
 * accepted, push notifications wanted (kept per member in notificationsWanted); the member's
 * personal data (the settings' personal data screen); the members whose email is not verified yet
 * (their settings call is refused with EMAIL_NOT_VERIFIED until they follow the email's link).
 */
package stubs.backend

import com.google.gson.JsonParser
import com.zalnerix.common.entities.api.TermsData
import java.util.concurrent.ConcurrentHashMap
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

class LoginBackend(private val backend: BackendStandIn) {

    /** Whether each member (by id) wants push notifications, as last sent. */
    val notificationsWanted = ConcurrentHashMap<Int, Boolean>()

    /** The usernames whose email is not verified yet; removing one is the member following the email's link. */
    val unverifiedEmails: MutableSet<String> = ConcurrentHashMap.newKeySet()

    fun answer(request: RecordedRequest): MockResponse? {
        val path = request.requestUrl?.encodedPath ?: return null
        return when {
            request.method == "POST" && path.endsWith("/members/password/reset") -> reset(request)
            request.method == "POST" && path.matches(Regex(".*/members/\\d+/password")) -> newPassword(request, path)
            request.method == "POST" && path.endsWith("/members/lopd") -> answerTerms(request) { member, accepted ->
                member.settings = member.settings.copy(terms = TermsData(isAcceptedLOPD = accepted))
            }
            request.method == "POST" && path.endsWith("/members/notifications") -> answerTerms(request) { member, wanted ->
                notificationsWanted[member.idUser] = wanted
            }
            // the personal data screen: the signed-in member's personal data, as their settings hold it
            request.method == "GET" && path.endsWith("/members/personal-data") ->
                backend.signedIn(request)?.let { backend.json(200, it.settings.personalData ?: emptyMap<String, Any>()) }
                    ?: backend.error(401, BackendStandIn.NOT_FOUND, "Not signed in")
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

    /** The signed-in member sets a new password (their own id only); it stops being temporary. */
    private fun newPassword(request: RecordedRequest, path: String): MockResponse {
        val member = backend.signedIn(request)
            ?: return backend.error(401, BackendStandIn.NOT_FOUND, "Not signed in")
        if (path.substringBeforeLast("/").substringAfterLast("/").toInt() != member.idUser) {
            return backend.error(403, BackendStandIn.NOT_FOUND, "Another member")
        }
        val password = JsonParser.parseString(request.body.readUtf8()).asJsonObject.get("password")?.asString
            ?: return backend.error(400, BackendStandIn.NOT_FOUND, "No password")
        member.password = password
        member.settings = member.settings.copy(isTemporalPassword = false)
        return backend.json(200, emptyMap<String, Any>())
    }

    /** The signed-in member's yes/no answer ("accepted"), kept by [keep]. */
    private fun answerTerms(request: RecordedRequest, keep: (BackendStandIn.Member, Boolean) -> Unit): MockResponse {
        val member = backend.signedIn(request)
            ?: return backend.error(401, BackendStandIn.NOT_SIGNED_IN, "Not signed in")
        val accepted = JsonParser.parseString(request.body.readUtf8()).asJsonObject.get("accepted")?.asBoolean
            ?: return backend.error(400, BackendStandIn.NOT_FOUND, "No answer")
        keep(member, accepted)
        return backend.json(200, emptyMap<String, Any>())
    }

    companion object {
        /** ErrorData code of the settings call for a member whose email is not verified (the code login checks). */
        const val EMAIL_NOT_VERIFIED = 5317
    }
}
