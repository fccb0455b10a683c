/*
 * Replaces the gym's task service: the member's scheduled tasks (external
 * activities, staff-assigned appointments), read one by one and cancelled with a PUT whose path
 * names the task and who cancels it. Tasks are put in with addScheduleTask; a cancelled task is
 * no longer answered.
 */
package stubs.backend

import com.zalnerix.common.entities.api.onboarding.GetSheduleTask
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

class TaskServiceBackend(private val backend: BackendStandIn) {

    /** A scheduled task of the member [idMember]; [cancelledBy] is set once it is cancelled. */
    class ScheduledTask(val id: Int, val idMember: Int, val data: GetSheduleTask, val web: Boolean) {
        @Volatile
        var cancelledBy: Int? = null
    }

    private val nextId = AtomicInteger(500)
    val tasks = ConcurrentHashMap<Int, ScheduledTask>()

    /** Adds a scheduled task of the member [idMember] ([web]: an activity on the web); returns its id. */
    fun addScheduleTask(idMember: Int, data: GetSheduleTask, web: Boolean = false): Int {
        val id = nextId.getAndIncrement()
        tasks[id] = ScheduledTask(id, idMember, data, web)
        return id
    }

    fun answer(request: RecordedRequest): MockResponse? {
        val path = request.requestUrl?.encodedPath ?: return null
        val match = PATH.find(path) ?: return null
        val member = backend.signedIn(request) ?: return backend.error(401, BackendStandIn.NOT_SIGNED_IN, "Session expired")
        val task = tasks[match.groupValues[2].toInt()]?.takeIf { it.idMember == member.idUser && it.cancelledBy == null }
            ?: return backend.error(404, BackendStandIn.NOT_FOUND, "No such task")
        val action = match.groupValues[3]
        return when {
            request.method == "GET" && action.isEmpty() -> backend.json(200, task.data)
            request.method == "PUT" && action.isNotEmpty() -> {
                val (kind, by) = action.trim('/').split('/').let { it[0] to it[1].toInt() }
                // a web activity is cancelled on its own endpoint, any other task on the plain one
                if ((kind == "cancel-web") != task.web) return backend.error(409, WRONG_ENDPOINT, "Not this kind of task")
                task.cancelledBy = by
                backend.json(200, emptyMap<String, Any>())
            }
            else -> null
        }
    }

    companion object {
        const val WRONG_ENDPOINT = 1409

        private val PATH = Regex("/(schedule-tasks|staff-assign-tasks)/(\\d+)(/cancel(?:-web)?/\\d+)?$")
    }
}
