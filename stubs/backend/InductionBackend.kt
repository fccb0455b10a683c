/*
 * Replaces the gym's induction-assistant calls of the members service: the
 * member's onboarding tasks, the free slots of a task, booking a slot and cancelling it, an assigned
 * task's appointment (GET .../tasks/{id}/schedules/{id}: the schedule id the app sends is the group task's,
 * which its task list has none of, so the task's booked slot is answered, with its staff member). Tasks and
 * slots are put in with addOnBoardingTask/addTaskSlot; what a booking or cancel changes is what the
 * next task list returns.
 */
package stubs.backend

import com.google.gson.Gson
import com.zalnerix.common.entities.api.onboarding.CancelSheduleTask
import com.zalnerix.common.entities.api.onboarding.GetSheduleTask
import com.zalnerix.common.entities.api.onboarding.SheduleTaskInfo
import com.zalnerix.common.entities.api.onboarding.OnBoardingTask
import com.zalnerix.common.entities.api.onboarding.SheduleTaskMember
import com.zalnerix.common.entities.api.onboarding.SheduleTaskStaff
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

class InductionBackend(private val backend: BackendStandIn) {

    private class Task(val id: Int, val idMember: Int, val name: String, var state: Int, val dateRecommended: String?, var dateTimeScheduled: String? = null, var dateValidated: String? = null)

    private class Slot(val id: Int, val idTask: Int, val dateTime: String, val idStaff: Int, var idSchedule: Int? = null)

    private val gson = Gson()
    private val nextId = AtomicInteger(1)
    private val tasks = ConcurrentHashMap<Int, Task>()
    private val slots = ConcurrentHashMap<Int, Slot>()

    /** Adds an onboarding task of the member [idMember] in [state] (1 pending, 2 assigned, 3 done); returns its id. */
    fun addOnBoardingTask(idMember: Int, name: String, state: Int = PENDING, date: String? = null): Int {
        val id = nextId.getAndIncrement()
        tasks[id] = Task(id, idMember, name, state, date, dateValidated = date.takeIf { state == PERFORMED })
        return id
    }

    /** Adds a free slot of the task [idTask] at [dateTime] (ISO) with the staff member [idStaff]; returns its id. */
    fun addTaskSlot(idTask: Int, dateTime: String, idStaff: Int = 1): Int {
        val id = nextId.getAndIncrement()
        slots[id] = Slot(id, idTask, dateTime, idStaff)
        return id
    }

    fun answer(request: RecordedRequest): MockResponse? {
        val path = request.requestUrl?.encodedPath ?: return null
        val match = PATH.find(path) ?: return null
        val member = backend.signedIn(request) ?: return backend.error(401, BackendStandIn.NOT_SIGNED_IN, "Session expired")
        val idMember = match.groupValues[1].toInt()
        if (idMember != member.idUser) return backend.error(403, FORBIDDEN, "Not this member's tasks")
        val rest = match.groupValues[2]
        return when {
            request.method == "GET" && rest == "tasks" -> backend.json(200, tasks.values.filter { it.idMember == idMember }.sortedBy { it.id }.map {
                OnBoardingTask(it.name, it.state, it.dateRecommended, it.dateTimeScheduled, it.dateValidated, it.id)
            })
            request.method == "GET" && AVAILABILITY.matches(rest) -> {
                val idTask = AVAILABILITY.find(rest)!!.groupValues[1].toInt()
                val day = request.requestUrl?.queryParameter("date")?.take(10)
                backend.json(200, slots.values.filter { it.idTask == idTask && it.idSchedule == null && (day == null || it.dateTime.startsWith(day)) }
                    .sortedBy { it.dateTime }.map { mapOf("id" to it.id, "dateTime" to it.dateTime, "idStaff" to it.idStaff) })
            }
            request.method == "GET" && SCHEDULE.matches(rest) -> tasks[SCHEDULE.find(rest)!!.groupValues[1].toInt()]
                ?.takeIf { it.idMember == idMember && it.dateTimeScheduled != null }
                ?.let { task -> backend.json(200, GetSheduleTask(task.dateTimeScheduled, null, null,
                    SheduleTaskStaff(null, null, slots.values.firstOrNull { it.idTask == task.id && it.idSchedule != null }?.idStaff), SheduleTaskInfo(task.name, null), null)) }
                ?: backend.error(404, BackendStandIn.NOT_FOUND, "No appointment of this task")
            request.method == "POST" && rest == "schedules" -> book(idMember, gson.fromJson(request.body.readUtf8(), SheduleTaskMember::class.java))
            request.method == "PUT" && CANCEL.matches(rest) ->
                cancel(idMember, CANCEL.find(rest)!!.groupValues[1].toInt(), gson.fromJson(request.body.readUtf8(), CancelSheduleTask::class.java))
            else -> null
        }
    }

    private fun book(idMember: Int, body: SheduleTaskMember): MockResponse {
        val task = tasks[body.sheduletask]?.takeIf { it.idMember == idMember } ?: return backend.error(404, BackendStandIn.NOT_FOUND, "No such task")
        // The app names the slot by its staff member (roll) and its time (note).
        val slot = slots.values.firstOrNull { it.idTask == task.id && it.idStaff == body.roll && it.dateTime == body.note }
            ?: return backend.error(404, BackendStandIn.NOT_FOUND, "No such slot")
        if (slot.idSchedule != null) return backend.error(409, SLOT_TAKEN, "The slot is already booked")
        slot.idSchedule = slot.id
        task.state = ASSIGNED
        task.dateTimeScheduled = slot.dateTime
        return backend.json(200, mapOf("id" to slot.id))
    }

    // The app names the booking by its task (the path's id) and the slot's staff member (the body's sheduletask).
    private fun cancel(idMember: Int, idTask: Int, body: CancelSheduleTask): MockResponse {
        val task = tasks[idTask]?.takeIf { it.idMember == idMember } ?: return backend.error(404, BackendStandIn.NOT_FOUND, "No such task")
        val slot = slots.values.firstOrNull { it.idSchedule != null && it.idTask == task.id && it.idStaff == body.sheduletask }
            ?: return backend.error(404, BackendStandIn.NOT_FOUND, "No such booking")
        slot.idSchedule = null
        task.state = PENDING
        task.dateTimeScheduled = null
        return backend.json(200, emptyMap<String, Any>())
    }

    companion object {
        const val PENDING = 1
        const val ASSIGNED = 2
        const val PERFORMED = 3
        const val FORBIDDEN = 1403
        const val SLOT_TAKEN = 1409

        private val PATH = Regex("/members/(\\d+)/onboarding/(.+)$")
        private val AVAILABILITY = Regex("tasks/(\\d+)/availability")
        private val CANCEL = Regex("schedules/(\\d+)/cancel")
        private val SCHEDULE = Regex("tasks/(\\d+)/schedules/(\\d+)")
    }
}
