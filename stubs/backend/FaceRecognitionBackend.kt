/*
 * Replaces the gym's face recognition call (POST members/facial-recognition on the members
 * service): the member's facial ID photo, sent as Base64. The photo is kept per member, the
 * member's settings then name its address (urlFacialRecognition), and GET on that address gives
 * the photo back.
 */
package stubs.backend

import com.google.gson.Gson
import com.zalnerix.common.entities.api.profile.SaveBase64Request
import java.util.Base64
import java.util.Collections
import java.util.WeakHashMap
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

class FaceRecognitionBackend(private val backend: BackendStandIn) {

    fun answer(request: RecordedRequest): MockResponse? {
        val path = request.requestUrl?.encodedPath ?: return null
        val photo = PHOTO.find(path)
        if (request.method == "GET" && photo != null) {
            val bytes = photos[backend]?.get(photo.groupValues[1]) ?: return backend.error(404, BackendStandIn.NOT_FOUND, "No such photo")
            return MockResponse().setHeader("Content-Type", "image/jpeg").setBody(Buffer().write(bytes))
        }
        if (request.method != "POST" || !path.endsWith("/members/facial-recognition")) return null
        val member = backend.signedIn(request)
            ?: return backend.error(401, BackendStandIn.NOT_SIGNED_IN, "Session expired")
        val base64 = Gson().fromJson(request.body.readUtf8(), SaveBase64Request::class.java)?.base64
        val bytes = base64?.let { runCatching { Base64.getMimeDecoder().decode(it) }.getOrNull() }
        if (bytes == null || bytes.isEmpty()) return backend.error(400, BackendStandIn.NOT_FOUND, "No photo")
        val name = "${member.idUser}-${System.nanoTime()}.jpg"
        photos.getOrPut(backend) { Collections.synchronizedMap(mutableMapOf()) }[name] = bytes
        val url = backend.url + "members/facial-recognition/photos/" + name
        member.settings = member.settings.copy(urlFacialRecognition = url)
        return backend.json(200, url)
    }

    internal companion object {
        private val PHOTO = Regex("/members/facial-recognition/photos/([^/]+)$")
        /** Each stand-in's facial ID photos, by file name. */
        val photos: MutableMap<BackendStandIn, MutableMap<String, ByteArray>> = Collections.synchronizedMap(WeakHashMap())
    }
}

/** The facial ID photo the member sent last, or null. */
fun BackendStandIn.facialIdPhoto(username: String): ByteArray? {
    val url = members[username]?.settings?.urlFacialRecognition ?: return null
    return FaceRecognitionBackend.photos[this]?.get(url.substringAfterLast('/'))
}
