/*
 * Replaces the gym's sign-up service: the centres open to sign-up, the check that an
 * email is free, and the sign-up itself, which adds the new member (who can then log in) and signs
 * them in. Centres open to sign-up are put in with addCenter.
 */
package stubs.backend

import com.google.gson.JsonParser
import com.zalnerix.common.entities.api.CentersData
import com.zalnerix.common.entities.api.ErrorArray
import com.zalnerix.common.entities.api.ErrorData
import com.zalnerix.common.entities.api.PersonalData
import com.zalnerix.common.entities.api.PersonalMeasurements
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.api.SettingsData
import com.zalnerix.common.entities.api.TermsData
import com.zalnerix.common.entities.api.register.SignUpResponse
import com.zalnerix.common.entities.api.register.centers.CentersToRegisterItem
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

class SignUpBackend(private val backend: BackendStandIn) {

    private val centers = CopyOnWriteArrayList<CentersToRegisterItem>()

    /** Opens the centre [id] to sign-up; the sign-up request names it by [publicToken]; [regional] its units. */
    fun addCenter(id: Int, name: String, publicToken: String, publicLOPDUrl: String = "",
                  regional: RegionalConfigurationDataSettings = RegionalConfigurationDataSettings("cm", "kg", "m", "dd/MM/yyyy", 2)) {
        centers.add(CentersToRegisterItem(id, name, publicToken, publicLOPDUrl, "", regional))
    }

    fun answer(request: RecordedRequest): MockResponse? {
        val path = request.requestUrl?.encodedPath ?: return null
        return when {
            request.method == "GET" && path.endsWith("/signup/centers") -> backend.json(200, centers.toList())
            request.method == "GET" && path.endsWith("/signup/email") -> existsEmail(request)
            request.method == "POST" && path.contains("/signup/") -> signUp(request, path.substringAfterLast("/"))
            else -> null
        }
    }

    /** 200 while no member has the address; 409 with the error list once one has. */
    private fun existsEmail(request: RecordedRequest): MockResponse {
        val email = request.requestUrl?.queryParameter("email").orEmpty()
        return if (backend.members[email] == null) backend.json(200, emptyMap<String, Any>())
        else backend.json(409, ErrorArray(listOf(ErrorData(EMAIL_TAKEN, "Email already registered"))))
    }

    /** Adds the member at the centre of [publicToken] and answers their id, a session token and centres. */
    private fun signUp(request: RecordedRequest, publicToken: String): MockResponse {
        val center = centers.firstOrNull { it.publicToken == publicToken }
            ?: return backend.error(404, BackendStandIn.NOT_FOUND, "No centre open to sign-up")
        val body = JsonParser.parseString(request.body.readUtf8()).asJsonObject
        fun field(name: String) = body.get(name)?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()
        val email = field("email")
        if (email.isEmpty() || field("password").isEmpty()) {
            return backend.error(400, BackendStandIn.NOT_FOUND, "Email and password are needed")
        }
        if (backend.members[email] != null) {
            return backend.error(409, EMAIL_TAKEN, "Email already registered")
        }
        // what the steps gave (birthday, gender, height, weight) is the member's personal data in their settings
        val personal = PersonalData(field("name"), field("surname"), email, field("birthday").ifEmpty { null },
            field("gender").toIntOrNull() ?: 0, PersonalMeasurements(field("height").toDoubleOrNull() ?: 0.0, field("weight").toDoubleOrNull() ?: 0.0),
            userName = email, phone = field("phone").ifEmpty { null })
        backend.addMember(email, field("password"), field("name"), field("surname"), listOf(CentersData(center.id, center.name)),
            // signed up in the app (signupType 2): the member may delete the account from the settings
            SettingsData(terms = TermsData(isAcceptedLOPD = true), personalData = personal, signupType = 2))
        val member = backend.members.getValue(email)
        val token = UUID.randomUUID().toString()
        backend.sessions[token] = member
        return backend.json(200, SignUpResponse(member.idUser, token, "es", member.centers))
    }

    companion object {
        /** ErrorData code of an address already signed up (the code ValidateEmailCoroutine checks). */
        const val EMAIL_TAKEN = 5303
    }
}
