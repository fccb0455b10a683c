package stubs.backend

import com.zalnerix.common.entities.api.ContactDetailsCenter
import java.util.concurrent.ConcurrentHashMap
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/**
 * Replaces the gym's members service's calls of the my-centre tab: each centre's contact
 * details and the partner apps a member opens from it (the loyalty programme under the id
 * "loyalty"), held in memory and put in by setContactDetails / addExternalApp. Calls:
 * GET .../centers/{id}/contact-details, GET .../members/{id}/external-apps/{appId}; nothing stored: 404.
 */
class CenterBackend(private val backend: BackendStandIn) {

    private val contacts = ConcurrentHashMap<Int, ContactDetailsCenter>()
    private val externalApps = ConcurrentHashMap<String, Any>()

    fun setContactDetails(idCenter: Int, details: ContactDetailsCenter) { contacts[idCenter] = details }

    /** [app] is what the app reads for [appId]: an ExternalApp, or a LoyaltyInfoApp for "loyalty". */
    fun addExternalApp(appId: String, app: Any) { externalApps[appId] = app }

    fun answer(request: RecordedRequest): MockResponse? {
        val path = request.requestUrl?.encodedPath ?: return null
        if (request.method != "GET") return null
        val contact = CONTACT.find(path)
        val external = EXTERNAL.find(path)
        if (contact == null && external == null) return null
        val member = backend.signedIn(request) ?: return backend.error(401, BackendStandIn.NOT_SIGNED_IN, "Session expired")
        val found = if (contact != null) {
            contacts[contact.groupValues[1].toInt()]
        } else {
            if (external!!.groupValues[1].toInt() != member.idUser) {
                return backend.error(403, BackendStandIn.NOT_SIGNED_IN, "Another member's data")
            }
            externalApps[external.groupValues[2]]
        }
        return found?.let { backend.json(200, it) } ?: backend.error(404, BackendStandIn.NOT_FOUND, "Nothing stored")
    }

    private companion object {
        val CONTACT = Regex("/centers/(\\d+)/contact-details$")
        val EXTERNAL = Regex("/members/(\\d+)/external-apps/([^/]+)$")
    }
}
