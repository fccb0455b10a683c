/*
 * Replaces the gym's workout service for the training part (P06/P07): the self-training routines
 * (their objectives and templates, a routine's sessions), assigning a routine to the member, the
 * member's current workout, which an assignment sets, and the training calendar (routine sessions
 * done and workouts validated between two dates), and replacing an exercise of a routine's session
 * with an activity or sport. Data lives in memory: routines are added by addObjective/addRoutine,
 * activities and sports by addActivity/addSport, what the member did by addDoneSession/
 * addValidatedWorkout (tests); an assignment is what the next resume answers, a replacement changes
 * the routine the next calls answer.
 */
package stubs.backend

import com.google.gson.Gson
import com.zalnerix.common.entities.api.home.WorkoutResumeData
import com.zalnerix.common.entities.api.obsalin.AssignRoutine
import com.zalnerix.common.entities.api.obsalin.Objective
import com.zalnerix.common.entities.api.obsalin.Template
import com.zalnerix.common.entities.api.obsalin.WorkoutTemplates
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.addreplace.ReplaceExercise
import com.zalnerix.common.entities.api.training.calendar.RoutineCalendar
import com.zalnerix.common.entities.api.training.calendar.WorkoutSuggested
import com.zalnerix.common.entities.api.workout.calendar.ValidatedWorkout
import com.zalnerix.common.entities.api.workout.calendar.WorkoutsInCalendar
import com.zalnerix.common.entities.api.training.workout.RoutineSession
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

class TrainingBackend(private val backend: BackendStandIn) {
    private val gson = Gson()
    private val objectives = CopyOnWriteArrayList<Objective>()
    private val templates = CopyOnWriteArrayList<Template>()
    private val routines = ConcurrentHashMap<Int, RoutineSession>()

    private class DoneSession(val memberId: Int, val routineId: Int, val numberSession: Int, val dateCompleted: String)
    private class DoneWorkout(val memberId: Int, val workout: ValidatedWorkout)
    private val doneSessions = CopyOnWriteArrayList<DoneSession>()
    private val doneWorkouts = CopyOnWriteArrayList<DoneWorkout>()

    private val activities = ConcurrentHashMap<Int, String>()
    private val sports = ConcurrentHashMap<Int, String>()

    /** The routine assigned to each member (by member id), as the assignments were received. */
    val assigned = ConcurrentHashMap<Int, AssignRoutine>()

    fun addObjective(id: Int, name: String, pictureUrl: String? = null): Objective =
        Objective(id, name, pictureUrl).also { objectives.add(it) }

    /** A routine template of [objective] with its sessions; its id is the routine's idWorkoutHeader. */
    fun addRoutine(objective: Objective, description: String, routine: RoutineSession): RoutineSession {
        templates.add(Template(routine.idWorkoutHeader, description, objective.idObjective))
        routines[routine.idWorkoutHeader] = routine
        return routine
    }

    /** Session [numberSession] of routine [routineId] done by the member at [dateCompleted] ("yyyy-MM-dd'T'HH:mm:ss", UTC). */
    fun addDoneSession(memberId: Int, routineId: Int, numberSession: Int, dateCompleted: String) {
        doneSessions.add(DoneSession(memberId, routineId, numberSession, dateCompleted))
    }

    /** A workout of the member's own, validated at [dateCompleted] ("yyyy-MM-dd'T'HH:mm:ss", UTC). */
    fun addValidatedWorkout(memberId: Int, id: String, name: String, dateCompleted: String) {
        doneWorkouts.add(DoneWorkout(memberId, ValidatedWorkout(id, name, dateCompleted)))
    }

    /** An activity of the centre an exercise can be replaced with. */
    fun addActivity(id: Int, name: String) {
        activities[id] = name
    }

    /** A sport of the centre an exercise can be replaced with. */
    fun addSport(id: Int, name: String) {
        sports[id] = name
    }

    /** The routine as it now stands (after replacements). */
    fun routine(id: Int): RoutineSession? = routines[id]

    fun answer(request: RecordedRequest): MockResponse? {
        val path = request.requestUrl?.encodedPath ?: return null
        val method = request.method
        val mine = (method == "GET" && (path.endsWith("/workouts/templates") || SESSIONS.containsMatchIn(path) ||
                RESUME.containsMatchIn(path) || CALENDAR.containsMatchIn(path))) || (method == "POST" && path.endsWith("/routines/assign")) ||
                (method == "PUT" && EXERCISES.containsMatchIn(path))
        if (!mine) return null
        val member = backend.signedIn(request)
            ?: return backend.error(401, BackendStandIn.NOT_SIGNED_IN, "Session expired")
        return when {
            path.endsWith("/workouts/templates") -> backend.json(200, WorkoutTemplates(objectives.toList(), templates.toList()))
            SESSIONS.containsMatchIn(path) -> routines[SESSIONS.find(path)!!.groupValues[1].toInt()]
                ?.let { backend.json(200, it) } ?: backend.error(404, BackendStandIn.NOT_FOUND, "No such routine")
            EXERCISES.containsMatchIn(path) -> EXERCISES.find(path)!!.groupValues.let { (_, id, header) ->
                if (id.toInt() != member.idUser) backend.error(403, BackendStandIn.NOT_SIGNED_IN, "Another member")
                else replace(header.toInt(), gson.fromJson(request.body.readUtf8(), ReplaceExercise::class.java))
            }
            RESUME.containsMatchIn(path) -> resume(member, RESUME.find(path)!!.groupValues[1].toInt())
            CALENDAR.containsMatchIn(path) -> CALENDAR.find(path)!!.groupValues.let { (_, id, kind) ->
                if (id.toInt() != member.idUser) backend.error(403, BackendStandIn.NOT_SIGNED_IN, "Another member")
                else calendar(member.idUser, kind, request.requestUrl!!.queryParameter("dateStart").orEmpty(),
                    request.requestUrl!!.queryParameter("dateEnd").orEmpty())
            }
            else -> assign(member, gson.fromJson(request.body.readUtf8(), AssignRoutine::class.java))
        }
    }

    private fun assign(member: BackendStandIn.Member, body: AssignRoutine?): MockResponse {
        if (body == null || body.memberId != member.idUser || !routines.containsKey(body.routineId)) {
            return backend.error(400, BackendStandIn.NOT_FOUND, "No such routine for this member")
        }
        assigned[member.idUser] = body
        return MockResponse().setResponseCode(204)
    }

    /**
     * Puts the activity or sport in place of the exercise at the body's index of session dayWorkout
     * (its main part), keeping the exercise's detail id and circuit; 404 when the place holds another exercise.
     */
    private fun replace(routineId: Int, body: ReplaceExercise?): MockResponse {
        val routine = routines[routineId] ?: return backend.error(404, BackendStandIn.NOT_FOUND, "No such routine")
        val target = body?.exercise
        val session = routine.sessions.firstOrNull { it.numberSession == body?.dayWorkout }
        val old = session?.mainPart?.getOrNull(target?.index ?: -1)
        if (target == null || old == null || old.idExerciseDetail != target.idExerciseDetail) {
            return backend.error(404, BackendStandIn.NOT_FOUND, "No such exercise in the session")
        }
        val name = (if (target.idNewSport > 0) sports[target.idNewSport] else activities[target.idNewActivity])
            ?: return backend.error(404, BackendStandIn.NOT_FOUND, "No such activity or sport")
        val replacement = Exercise(old.idCircuit, old.isCircuit, name, if (target.idNewSport > 0) 13 else 2, routineId,
            old.idExerciseDetail, 0, target.idNewActivity, target.idNewSport)
        val parts = session.mainPart.toMutableList().also { it[target.index] = replacement }
        val updated = routine.copy(sessions = routine.sessions.map { if (it === session) it.copy(mainPart = parts) else it })
        routines[routineId] = updated
        return backend.json(200, updated)
    }

    /** What the member did between the two dates (compared as "yyyy-MM-ddTHH:mm:ss" text). */
    private fun calendar(memberId: Int, kind: String, dateStart: String, dateEnd: String): MockResponse {
        val from = dateStart.take(19)
        val to = dateEnd.take(19)
        fun inRange(date: String) = date.take(19) in from..to
        if (kind == "workouts") {
            val workouts = doneWorkouts.filter { it.memberId == memberId && inRange(it.workout.dateCompleted) }.map { it.workout }
            return backend.json(200, WorkoutsInCalendar(workouts.map { it.dateCompleted }.distinct(), workouts))
        }
        val done = doneSessions.filter { it.memberId == memberId && inRange(it.dateCompleted) && routines.containsKey(it.routineId) }
        val workouts = done.groupBy { it.routineId }.map { (routineId, sessions) ->
            val routine = routines.getValue(routineId)
            val template = templates.first { it.id == routineId }
            WorkoutSuggested(
                objectives.firstOrNull { it.idObjective == template.idObjective }?.objective.orEmpty(),
                routine.objetiveDescription.orEmpty(), routine.urlImageGoalBackground, routine.imageGoalBackground,
                sessions.map { done -> routine.sessions.first { it.numberSession == done.numberSession }
                    .copy(dateCompleted = done.dateCompleted, idWorkoutHeader = routineId) }
            )
        }
        return backend.json(200, RoutineCalendar(done.map { it.dateCompleted }.distinct(), workouts))
    }

    private fun resume(member: BackendStandIn.Member, memberId: Int): MockResponse {
        if (memberId != member.idUser) return backend.error(403, BackendStandIn.NOT_SIGNED_IN, "Another member")
        val routineId = assigned[memberId]?.routineId
            ?: return backend.error(404, BackendStandIn.NOT_FOUND, "No workout assigned")
        val routine = routines.getValue(routineId)
        val template = templates.first { it.id == routineId }
        val goal = objectives.firstOrNull { it.idObjective == template.idObjective }?.objective.orEmpty()
        return backend.json(200, WorkoutResumeData(template.description.orEmpty(), goal, routine.imageGoalBackground,
            routine.urlImageGoalBackground, 0, routine.sessions.size))
    }

    private companion object {
        val SESSIONS = Regex("/workouts/(\\d+)/sessions$")
        val RESUME = Regex("/members/(\\d+)/workout/resume$")
        val EXERCISES = Regex("/members/(\\d+)/workouts/(-?\\d+)/exercises$")
        val CALENDAR = Regex("/members/(\\d+)/calendar/(routines|workouts)$")
    }
}
