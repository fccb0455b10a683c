/*
 * Replaces the gym's virtual classes calls (members virtual-classes): the on-demand videos by
 * category (GET virtual-classes) and a member marking one as done (PUT virtual-classes/{id}/validate).
 * The videos are put in with BackendStandIn.addVirtualClass; what a member validated is kept per
 * member and shows in the next list as isValidated.
 */
package stubs.backend

import com.zalnerix.common.entities.api.Category
import com.zalnerix.common.entities.api.Video
import com.zalnerix.common.entities.api.VirtualClassDbo
import java.util.Collections
import java.util.WeakHashMap
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

class VirtualClassesBackend(private val backend: BackendStandIn) {

    fun answer(request: RecordedRequest): MockResponse? {
        val path = request.requestUrl?.encodedPath ?: return null
        val validate = VALIDATE_PATH.find(path)
        if (!(request.method == "GET" && path.endsWith("/virtual-classes")) && !(request.method == "PUT" && validate != null)) return null
        val member = backend.signedIn(request)
            ?: return backend.error(401, BackendStandIn.NOT_SIGNED_IN, "Session expired")
        val data = data(backend)
        if (validate != null) {
            val id = validate.groupValues[1].toInt()
            if (data.categories.values.none { videos -> videos.any { it.idVideo == id } }) {
                return backend.error(404, BackendStandIn.NOT_FOUND, "No such class")
            }
            data.validated.getOrPut(member.username) { mutableSetOf() } += id
            return MockResponse().setResponseCode(204)
        }
        val done = data.validated[member.username].orEmpty()
        return backend.json(200, VirtualClassDbo(synchronized(data) {
            data.categories.map { (title, videos) -> Category(title, videos.map { it.copy(isValidated = it.idVideo in done) }) }
        }))
    }

    internal class Data {
        val categories = linkedMapOf<String, MutableList<Video>>()
        val validated = mutableMapOf<String, MutableSet<Int>>()
    }

    internal companion object {
        private val VALIDATE_PATH = Regex("/virtual-classes/(\\d+)/validate$")
        private val all: MutableMap<BackendStandIn, Data> = Collections.synchronizedMap(WeakHashMap())
        fun data(backend: BackendStandIn): Data = all.getOrPut(backend) { Data() }
    }
}

/** Adds a video to a category of the virtual classes (premium when isFree is false). */
fun BackendStandIn.addVirtualClass(category: String, video: Video) {
    val data = VirtualClassesBackend.data(this)
    synchronized(data) { data.categories.getOrPut(category) { mutableListOf() } += video }
}
