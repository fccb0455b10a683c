/*
 * Replaces the gym's workout service for the training part (P06/P07): the self-training routines
 * (their objectives and templates, a routine's sessions), assigning a routine to the member and the
 * member's current workout, which an assignment sets. Data lives in memory: routines are added by
 * addObjective/addRoutine (tests, StartAppTest), an assignment is what the next resume answers.
 */
package stubs.backend

import com.google.gson.Gson
import com.zalnerix.common.entities.api.home.WorkoutResumeData
import com.zalnerix.common.entities.api.obsalin.AssignRoutine
import com.zalnerix.common.entities.api.obsalin.Objective
import com.zalnerix.common.entities.api.obsalin.Template
import com.zalnerix.common.entities.api.obsalin.WorkoutTemplates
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

    fun answer(request: RecordedRequest): MockResponse? {
        val path = request.requestUrl?.encodedPath ?: return null
        val method = request.method
        val mine = (method == "GET" && (path.endsWith("/workouts/templates") || SESSIONS.containsMatchIn(path) ||
                RESUME.containsMatchIn(path))) || (method == "POST" && path.endsWith("/routines/assign"))
        if (!mine) return null
        val member = backend.signedIn(request)
            ?: return backend.error(401, BackendStandIn.NOT_SIGNED_IN, "Session expired")
        return when {
            path.endsWith("/workouts/templates") -> backend.json(200, WorkoutTemplates(objectives.toList(), templates.toList()))
            SESSIONS.containsMatchIn(path) -> routines[SESSIONS.find(path)!!.groupValues[1].toInt()]
                ?.let { backend.json(200, it) } ?: backend.error(404, BackendStandIn.NOT_FOUND, "No such routine")
            RESUME.containsMatchIn(path) -> resume(member, RESUME.find(path)!!.groupValues[1].toInt())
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
    }
}
