/*
 * Replaces the gym's workout service (v2) and the machines' login for the workout engine: a
 * member's workout (its blocks, exercises and series), its update when a session is done, saving it among
 * the member's own workouts, a workout the member created (a new template of theirs), a booked class's workout
 * (addBookingWorkout) and its session saved as a workout of the member,
 * the workout templates and their assignment (a new workout of the member), marking it favourite, validating a session done (it joins the training calendar), a machine's login from its QR code and the exercises the machines sent,
 * the gym's exercise bank (addBankExercise; sent when it changed since the version the app asks with, else 204).
 * Data lives in memory: workouts are put in by addWorkout and machines by addMachine (tests); an update
 * replaces the workout the next GET answers, a saved template joins the member's own workouts.
 */
package stubs.backend

import com.zalnerix.common.entities.uimodel.elbemex.AccessToWorkout
import app.workout.coroutines.WorkoutRequest
import app.workout.coroutines.WorkoutReponseOffline
import app.workout.coroutines.WorkoutOfflineDto
import app.workout.coroutines.BasicDataWorkout
import com.google.gson.Gson
import com.zalnerix.common.entities.api.BooleanResponse
import com.zalnerix.common.entities.api.home.WorkoutV2ResumeData
import com.zalnerix.common.entities.api.integration.QRMachineRequest
import com.zalnerix.common.entities.api.workout.WorkoutBlockDetail
import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem
import com.zalnerix.common.entities.api.workout.exercisesbank.ExercisesBankList
import com.zalnerix.common.entities.uimodel.workout.MyWorkoutTemplate
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

class WorkoutBackend(private val backend: BackendStandIn) {
    private val gson = Gson()
    private val workouts = ConcurrentHashMap<Pair<Int, String>, WorkoutDataDto>()
    private val machines = ConcurrentHashMap<String, String>()
    private val templates = ConcurrentHashMap<String, WorkoutDataDto>()
    private val assigned = java.util.concurrent.atomic.AtomicInteger()
    private val integrations = ConcurrentHashMap<Int, CopyOnWriteArrayList<WorkoutBlockDetail>>()
    private val bookingWorkouts = ConcurrentHashMap<String, Pair<Int, WorkoutDataDto>>()
    private val bank = CopyOnWriteArrayList<ExerciseBankItem>()
    private val bankVersion = java.util.concurrent.atomic.AtomicLong()

    /** The versions of the exercise bank the app asked for changes since, in order. */
    val bankRequests = CopyOnWriteArrayList<Long>()

    /** Each member's own workouts (saved templates), by member id, as received. */
    val myWorkouts = ConcurrentHashMap<Int, CopyOnWriteArrayList<Pair<String, MyWorkoutTemplate>>>()

    /** The sessions validated, as (member id, workout id, date sent or null). */
    val validations = CopyOnWriteArrayList<Triple<Int, String, Int?>>()

    /** The machine logins received, as (member id, request). */
    val machineLogins = CopyOnWriteArrayList<Pair<Int, QRMachineRequest>>()

    /** Workout [id] of member [memberId]. */
    fun addWorkout(memberId: Int, id: String, workout: WorkoutDataDto) {
        workouts[memberId to id] = workout
    }

    /** The workout as it now stands (after the sessions sent). */
    fun workout(memberId: Int, id: String): WorkoutDataDto? = workouts[memberId to id]

    /** The workouts member [memberId] holds. */
    fun workoutsOf(memberId: Int): List<WorkoutDataDto> = workouts.filterKeys { it.first == memberId }.values.toList()

    /** A workout template [id] members may assign to themselves. */
    fun addTemplate(id: String, template: WorkoutDataDto) {
        templates[id] = template
    }

    /** The workout templates members may assign to themselves, by id (the self-assigned list reads them). */
    fun templates(): Map<String, WorkoutDataDto> = templates

    /** The workout [idWorkout] of the booked class (schedule [idSchedule]) a member does from their booking. */
    fun addBookingWorkout(idSchedule: Int, idWorkout: String, workout: WorkoutDataDto) {
        bookingWorkouts[idWorkout] = idSchedule to workout
    }

    /** A gym machine whose QR code holds [idMachine] and [code]. */
    fun addMachine(idMachine: String, code: String) {
        machines[idMachine] = code
    }

    /** An exercise a machine sent for the member's workouts of [origin] (WorkoutMobileOrigin id). */
    fun addMachineExercise(origin: Int, exercise: WorkoutBlockDetail) {
        integrations.getOrPut(origin) { CopyOnWriteArrayList() }.add(exercise)
    }

    /** An exercise of the gym's exercise bank; each one added makes a new version of the bank. */
    fun addBankExercise(exercise: ExerciseBankItem) {
        bank.add(exercise)
        bankVersion.incrementAndGet()
    }

    fun answer(request: RecordedRequest): MockResponse? {
        val path = request.requestUrl?.encodedPath ?: return null
        if (path.endsWith("/workout_service_v2/exercises-bank") && request.method == "GET") {
            backend.signedIn(request) ?: return backend.error(401, BackendStandIn.NOT_SIGNED_IN, "Session expired")
            val since = request.requestUrl?.queryParameter("timestamp")?.toLongOrNull() ?: 0L
            bankRequests.add(since)
            return if (since < bankVersion.get()) backend.json(200, ExercisesBankList(bankVersion.get(), bank.toList())) else MockResponse().setResponseCode(204)
        }
        val workout = WORKOUT.find(path)
        val integration = INTEGRATION.find(path)
        val template = TEMPLATE.find(path)
        val login = path.endsWith("/foreign/machines/qr-sessions") && request.method == "POST"
        val created = CREATED.find(path)?.takeIf { request.method == "POST" }
        val booking = BOOKING.find(path)?.takeIf { request.method == "POST" }
        if (workout == null && integration == null && template == null && !login && created == null && booking == null) return null
        val member = backend.signedIn(request)
            ?: return backend.error(401, BackendStandIn.NOT_SIGNED_IN, "Session expired")
        return when {
            login -> machineLogin(member.idUser, gson.fromJson(request.body.readUtf8(), QRMachineRequest::class.java))
            booking != null -> booking.groupValues.let { (_, id, idWorkout) ->
                when {
                    id.toInt() != member.idUser -> backend.error(403, BackendStandIn.NOT_SIGNED_IN, "Another member")
                    idWorkout.isEmpty() -> bookingWorkout(request)
                    else -> bookingSession(member.idUser, request)
                }
            }
            created != null -> if (created.groupValues[1].toInt() != member.idUser) backend.error(403, BackendStandIn.NOT_SIGNED_IN, "Another member")
                else createWorkout(gson.fromJson(request.body.readUtf8(), WorkoutDataDto::class.java))
            integration != null -> integration.groupValues.let { (_, origin, exists) ->
                val sent = integrations[origin.toInt()].orEmpty()
                if (exists.isEmpty()) backend.json(200, sent) else backend.json(200, BooleanResponse(sent.isNotEmpty()))
            }
            template != null -> template.groupValues.let { (_, id, templateId, assign) ->
                val stored = templates[templateId]
                when {
                    id.toInt() != member.idUser -> backend.error(403, BackendStandIn.NOT_SIGNED_IN, "Another member")
                    stored == null -> backend.error(404, BackendStandIn.NOT_FOUND, "No such template")
                    assign.isEmpty() && request.method == "GET" -> backend.json(200, stored)
                    assign.isNotEmpty() && request.method == "POST" -> {
                        val workoutId = "assigned-${assigned.incrementAndGet()}"
                        workouts[member.idUser to workoutId] = stored
                        // the member's assigned workout (v2) is now this one (DiaryBackend's GET .../workouts/assigned/resume)
                        backend.diary.setWorkoutV2Resume(member.username,
                            WorkoutV2ResumeData(workoutId, stored.name, stored.urlImage, stored.blocks.sumOf { it.details.size }.toLong()))
                        backend.json(200, mapOf("value" to workoutId))
                    }
                    else -> backend.error(405, BackendStandIn.NOT_FOUND, "Not allowed")
                }
            }
            else -> workout!!.groupValues.let { (_, id, workoutId, sub) ->
                if (id.toInt() != member.idUser) backend.error(403, BackendStandIn.NOT_SIGNED_IN, "Another member")
                else workout(member.idUser, workoutId, sub, request)
            }
        }
    }

    private fun workout(memberId: Int, workoutId: String, sub: String, request: RecordedRequest): MockResponse {
        val key = memberId to workoutId
        if (sub == "/favorite" && workouts[key] == null && templates[workoutId] != null && request.method == "PUT") {
            val favorite = gson.fromJson(request.body.readUtf8(), BooleanResponse::class.java)?.value ?: false
            templates[workoutId] = templates[workoutId]!!.copy(isFavorite = favorite)
            return MockResponse().setResponseCode(204)
        }
        val stored = workouts[key] ?: return backend.error(404, BackendStandIn.NOT_FOUND, "No such workout")
        val mine = sub == "/my-workouts"
        return when {
            sub == "/favorite" && request.method == "PUT" -> {
                val favorite = gson.fromJson(request.body.readUtf8(), BooleanResponse::class.java)?.value ?: false
                workouts[key] = stored.copy(isFavorite = favorite)
                MockResponse().setResponseCode(204)
            }
            sub == "/validate" && request.method == "POST" -> {
                validations += Triple(memberId, workoutId, request.requestUrl?.queryParameter("date")?.toIntOrNull())
                // the session done shows in the training calendar (its validated workouts), dated now in UTC as the calendar reads them
                backend.training.addValidatedWorkout(memberId, workoutId, stored.name, backend.training.now())
                MockResponse().setResponseCode(204)
            }
            sub == "/favorite" || sub == "/validate" -> backend.error(405, BackendStandIn.NOT_FOUND, "Not allowed")
            mine && request.method == "POST" -> {
                val template = gson.fromJson(request.body.readUtf8(), MyWorkoutTemplate::class.java)
                if (template?.name.isNullOrBlank()) return backend.error(400, BackendStandIn.NOT_FOUND, "A workout needs a name")
                myWorkouts.getOrPut(memberId) { CopyOnWriteArrayList() }.add(workoutId to template!!)
                MockResponse().setResponseCode(204)
            }
            !mine && request.method == "GET" -> backend.json(200, stored)
            !mine && request.method == "PUT" -> {
                workouts[key] = gson.fromJson(request.body.readUtf8(), WorkoutDataDto::class.java)
                MockResponse().setResponseCode(204)
            }
            else -> backend.error(405, BackendStandIn.NOT_FOUND, "Not allowed")
        }
    }

    /** A workout the member created: a new template of theirs (the self-assigned list shows it); no name or no exercise refused. */
    private fun createWorkout(workout: WorkoutDataDto?): MockResponse {
        if (workout == null || workout.name.isBlank() || workout.blocks.isEmpty()) {
            return backend.error(400, BackendStandIn.NOT_FOUND, "A workout needs a name and an exercise")
        }
        val id = "created-${assigned.incrementAndGet()}"
        templates[id] = workout
        return backend.json(200, mapOf("value" to id))
    }

    /** A booked class's workout (the request names it): with the booking it belongs to. */
    private fun bookingWorkout(request: RecordedRequest): MockResponse {
        val asked = gson.fromJson(request.body.readUtf8(), WorkoutRequest::class.java)
        val (idSchedule, workout) = bookingWorkouts[asked?.idActivity] ?: return backend.error(404, BackendStandIn.NOT_FOUND, "No such workout")
        val url = request.requestUrl!!
        val basicData = BasicDataWorkout(workout.name, asked.idActivity, workout.description, workout.urlImage, workout.isFavorite)
        return backend.json(200, WorkoutReponseOffline(
            WorkoutOfflineDto(basicData, workout.blocks), basicData,
            AccessToWorkout(idSchedule, asked.idActivity, asked.idLogin,
                url.queryParameter("centerId")?.toIntOrNull() ?: -1, url.queryParameter("companyId")?.toIntOrNull() ?: -1)))
    }

    /** A booked class's workout done: a new workout of the member (its id answered), as sent. */
    private fun bookingSession(memberId: Int, request: RecordedRequest): MockResponse {
        val done = gson.fromJson(request.body.readUtf8(), WorkoutDataDto::class.java)
            ?: return backend.error(400, BackendStandIn.NOT_FOUND, "No workout")
        val id = "booking-${assigned.incrementAndGet()}"
        workouts[memberId to id] = done
        return backend.json(200, mapOf("value" to id))
    }

    private fun machineLogin(memberId: Int, body: QRMachineRequest?): MockResponse {
        if (body?.idMachine == null || machines[body.idMachine] != body.code) {
            return backend.error(404, BackendStandIn.NOT_FOUND, "Unknown machine code")
        }
        machineLogins += memberId to body
        // 200 with no body: the login's answer is read as Unit
        return MockResponse().setResponseCode(200)
    }

    private companion object {
        val WORKOUT = Regex("/workout_service_v2/members/(\\d+)/workouts/([^/]+)(/my-workouts|/favorite|/validate)?$")
        val TEMPLATE = Regex("/workout_service_v2/members/(\\d+)/workout-templates/([^/]+)(/assign)?$")
        val BOOKING = Regex("/workout_service_v2/members/(\\d+)/booking-workouts(?:/([^/]+)/sessions)?$")
        val CREATED = Regex("/workout_service_v2/members/(\\d+)/workout-templates$")
        val INTEGRATION = Regex("/workout_service_v2/integrations/workouts/(\\d+)(/exists)?$")
    }
}
