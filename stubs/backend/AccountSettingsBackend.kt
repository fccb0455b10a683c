/*
 * Replaces the gym's account calls of the settings screens: a member who signed up in
 * the app deletes their account (members/me), after which they can no longer log in; a member
 * changes their password, giving the current one (members/{id}/password/change); a member asks for
 * a copy of their data (members/{id}/data-download: the request is kept, the copy goes by email); the
 * languages offered (`addLanguage`, GET languages) and the member's choice (PUT members/{id}/language);
 * the member's scale profile (PUT members/bascule-config: kept by member id).
 */
package stubs.backend

import com.google.gson.JsonParser
import com.zalnerix.common.entities.api.LanguageDataSettings
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

class AccountSettingsBackend(private val backend: BackendStandIn) {

    /** The ids of the members who asked for their data, in order. */
    val dataDownloads = mutableListOf<Int>()

    private val languages = mutableListOf<LanguageDataSettings>()

    /** The language each member chose, by member id. */
    val memberLanguages = mutableMapOf<Int, String>()

    /** A language the app can be set to. */
    fun addLanguage(id: Int, code: String, name: String) {
        synchronized(languages) { languages.add(LanguageDataSettings(id, code, name)) }
    }

    /** The scale profile (the body as sent) each member saved, by member id. */
    val basculeConfigs = mutableMapOf<Int, String>()

    fun answer(request: RecordedRequest): MockResponse? {
        val path = request.requestUrl?.encodedPath ?: return null
        return when {
            request.method == "DELETE" && path.endsWith("/members/me") -> deleteMe(request)
            request.method == "POST" && path.matches(Regex(".*/members/\\d+/password/change")) -> changePassword(request, path)
            request.method == "GET" && path.matches(Regex(".*/members/\\d+/data-download")) -> dataDownload(request, path)
            request.method == "GET" && path.endsWith("/languages") -> backend.signedIn(request)?.let {
                backend.json(200, synchronized(languages) { languages.toList() })
            } ?: backend.error(401, BackendStandIn.NOT_SIGNED_IN, "Not signed in")
            request.method == "PUT" && path.matches(Regex(".*/members/\\d+/language")) -> saveLanguage(request, path)
            request.method == "PUT" && path.endsWith("/members/bascule-config") -> backend.signedIn(request)?.let {
                basculeConfigs[it.idUser] = request.body.readUtf8()
                MockResponse().setResponseCode(200)
            } ?: backend.error(401, BackendStandIn.NOT_SIGNED_IN, "Not signed in")
            else -> null
        }
    }

    /** The signed-in member's language, one of those offered; the answer is that language. */
    private fun saveLanguage(request: RecordedRequest, path: String): MockResponse {
        val member = backend.signedIn(request)
            ?: return backend.error(401, BackendStandIn.NOT_SIGNED_IN, "Not signed in")
        if (path.removeSuffix("/language").substringAfterLast("/").toInt() != member.idUser) {
            return backend.error(403, BackendStandIn.NOT_FOUND, "Another member")
        }
        val id = JsonParser.parseString(request.body.readUtf8()).asJsonObject.get("idLanguage")?.asInt
        val language = synchronized(languages) { languages.firstOrNull { it.id == id } }
            ?: return backend.error(404, BackendStandIn.NOT_FOUND, "No such language")
        memberLanguages[member.idUser] = language.codeLanguage
        return backend.json(200, language)
    }

    /** The signed-in member's own data request is kept; another member's is refused. */
    private fun dataDownload(request: RecordedRequest, path: String): MockResponse {
        val member = backend.signedIn(request)
            ?: return backend.error(401, BackendStandIn.NOT_SIGNED_IN, "Not signed in")
        if (path.removeSuffix("/data-download").substringAfterLast("/").toInt() != member.idUser) {
            return backend.error(403, BackendStandIn.NOT_FOUND, "Another member")
        }
        dataDownloads.add(member.idUser)
        return backend.json(200, mapOf("requested" to true))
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
