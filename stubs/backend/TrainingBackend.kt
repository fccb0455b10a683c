/*
 * Replaces the gym's workout service for the training part: the self-training routines
 * (their objectives and templates, a routine's sessions), assigning a routine to the member, the
 * member's current workout, which an assignment sets, and the training calendar (routine sessions
 * done and workouts validated between two dates), and replacing an exercise of a routine's session
 * with an activity or sport or adding one to a session, the member's training plan (the assigned routine's sessions, done or
 * not), an activity or sport logged in the calendar, and the series the member logs for an
 * exercise of a workout (added, edited, deleted; kept per member, workout and exercise) with an
 * exercise's history, built from those series, and a routine of the plan with its sessions dated once
 * done (asked for by a session's week and day), its next session logged done (with the satisfaction, kept in `finished`),
 * an exercise of it skipped with a reason (kept in `skipped`, the exercise dated cancelled) or removed. Data lives in memory: routines are added by
 * addObjective/addRoutine, activities and sports by addActivity/addSport, what the member did by
 * addDoneSession/addValidatedWorkout (tests); an assignment is what the next resume and plan answer,
 * a replacement or addition changes the routine the next calls answer, an activity or sport logged shows in the
 * next calendar of its day; a logged entry (by its detail id) can be changed and its comment read back; the centre's
 * activities and sports (GET .../activities-sports) are the ones added; the exercises of an objective filter
 * (GET .../exercises?objective=, the add/replace list's filters 5-7) are the ones addFilterExercise put under it.
 */
package stubs.backend

import com.google.gson.Gson
import com.zalnerix.common.entities.api.ErrorArray
import com.zalnerix.common.entities.api.ErrorData
import com.zalnerix.common.entities.api.home.WorkoutResumeData
import com.zalnerix.common.entities.api.obsalin.AssignRoutine
import com.zalnerix.common.entities.api.obsalin.Objective
import com.zalnerix.common.entities.api.obsalin.Template
import com.zalnerix.common.entities.api.obsalin.WorkoutTemplates
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.addreplace.AddExercise
import com.zalnerix.common.entities.api.training.addreplace.Activity
import com.zalnerix.common.entities.api.training.addreplace.ExercisesObjectiveFilterItem
import com.zalnerix.common.entities.api.training.addreplace.ExercisesObjectiveFilterList
import com.zalnerix.common.entities.api.training.addreplace.GetActivitiesAndSportsCenter
import com.zalnerix.common.entities.api.training.addreplace.Sport
import com.zalnerix.common.entities.api.training.addreplace.ReplaceExercise
import com.zalnerix.common.entities.api.training.Session
import com.zalnerix.common.entities.api.training.calendar.ParamsRegisterNewActivityOrSport
import com.zalnerix.common.entities.api.training.calendar.RoutineCalendar
import com.zalnerix.common.entities.api.training.sessions.FinishRoutineSession
import com.zalnerix.common.entities.api.training.sessions.MemberWorkoutResume
import com.zalnerix.common.entities.api.training.sessions.MemberWorkoutSession
import com.zalnerix.common.entities.api.training.sessions.SessionResume
import com.zalnerix.common.entities.api.training.historical.HistoricalSession
import com.zalnerix.common.entities.api.training.historical.HistoricalSessionsList
import com.zalnerix.common.entities.api.training.historical.HistoricalSessionsMonth
import com.zalnerix.common.entities.api.training.series.EditSerie
import com.zalnerix.common.entities.api.training.series.EditSerieData
import com.zalnerix.common.entities.api.training.series.EditSerieList
import java.util.concurrent.atomic.AtomicInteger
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

    private class Logged(val memberId: Int, var params: ParamsRegisterNewActivityOrSport, val idExerciseDetail: Int)
    /** The activities and sports the members logged in their calendar, as received. */
    private val logged = CopyOnWriteArrayList<Logged>()

    /** The series logged, by member, workout and exercise detail ("member/workout/exercise"). */
    private val series = ConcurrentHashMap<String, EditSerieList>()
    private val serieIds = AtomicInteger()

    /** The series member [memberId] logged of exercise detail [detail] in workout [workoutId] (tests seed and read them). */
    fun series(memberId: Int, workoutId: Int, detail: Int): EditSerieList =
        series.getOrPut("$memberId/$workoutId/$detail") { EditSerieList() }

    private val activities = ConcurrentHashMap<Int, String>()
    private val sports = ConcurrentHashMap<Int, String>()
    /** The exercises of each objective filter (by its id), in the order added. */
    private val filterExercises = CopyOnWriteArrayList<Pair<Int, ExercisesObjectiveFilterItem>>()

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

    /** The routine templates with the objective each serves (the self-assigned list reads them). */
    fun routineTemplates(): List<Pair<Objective, Template>> =
        templates.mapNotNull { template -> objectives.find { it.idObjective == template.idObjective }?.let { it to template } }

    /** Session [numberSession] of routine [routineId] done by the member at [dateCompleted] ("yyyy-MM-dd'T'HH:mm:ss", UTC). */
    fun addDoneSession(memberId: Int, routineId: Int, numberSession: Int, dateCompleted: String) {
        doneSessions.add(DoneSession(memberId, routineId, numberSession, dateCompleted))
    }

    /** Now, as the calendar's dates ("yyyy-MM-dd'T'HH:mm:ss", UTC). */
    fun now(): String = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", java.util.Locale.US)
        .apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }.format(java.util.Date())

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

    /** An exercise of the objective filter [objective] (a muscle group) the add/replace list offers. */
    fun addFilterExercise(objective: Int, id: Int, title: String) {
        filterExercises.add(objective to ExercisesObjectiveFilterItem(id, title))
    }

    /** An activity or sport [memberId] logged earlier (tests): its detail id. */
    fun addLog(memberId: Int, params: ParamsRegisterNewActivityOrSport): Int =
        (5000 + logged.size + 1).also { logged.add(Logged(memberId, params, it)) }

    /** What [memberId] logged in the calendar, by detail id, as it now stands (after updates). */
    fun logs(memberId: Int): Map<Int, ParamsRegisterNewActivityOrSport> =
        logged.filter { it.memberId == memberId }.associate { it.idExerciseDetail to it.params }

    /** The routine as it now stands (after replacements). */
    fun routine(id: Int): RoutineSession? = routines[id]

    fun answer(request: RecordedRequest): MockResponse? {
        val path = request.requestUrl?.encodedPath ?: return null
        val method = request.method
        SERIES.find(path)?.let { match -> return series(request, match.groupValues) }
        if (method == "POST") VALIDATE.find(path)?.let { match -> return validate(request, match.groupValues) }
        if ((method == "POST" && path.endsWith("/skip")) || method == "DELETE") EXERCISE.find(path)?.let { match -> return skipOrRemove(request, match.groupValues) }
        if (method == "GET") HISTORY.find(path)?.let { match -> return history(request, match.groupValues) }
        val mine = (method == "GET" && (path.endsWith("/workouts/templates") || path.endsWith("/activities-sports") || FILTERED.containsMatchIn(path) || SESSIONS.containsMatchIn(path) ||
                RESUME.containsMatchIn(path) || CALENDAR.containsMatchIn(path) || PLAN.containsMatchIn(path) ||
                ROUTINE.containsMatchIn(path))) ||
                (method == "POST" && (path.endsWith("/routines/assign") || LOG.containsMatchIn(path) || FINISH.containsMatchIn(path))) ||
                (method == "PUT" && LOG.containsMatchIn(path)) || (method == "GET" && OBSERVATIONS.containsMatchIn(path)) ||
                ((method == "PUT" || method == "POST") && EXERCISES.containsMatchIn(path))
        if (!mine) return null
        val member = backend.signedIn(request)
            ?: return backend.error(401, BackendStandIn.NOT_SIGNED_IN, "Session expired")
        return when {
            path.endsWith("/workouts/templates") -> backend.json(200, WorkoutTemplates(objectives.toList(), templates.toList()))
            path.endsWith("/activities-sports") -> backend.json(200, GetActivitiesAndSportsCenter(
                activities.entries.sortedBy { it.key }.map { Activity(it.key, it.value) },
                sports.entries.sortedBy { it.key }.map { Sport(it.key, it.value) }))
            FILTERED.containsMatchIn(path) -> request.requestUrl?.queryParameter("objective")?.toIntOrNull().let { objective ->
                backend.json(200, ExercisesObjectiveFilterList().apply { addAll(filterExercises.filter { it.first == objective }.map { it.second }) })
            }
            SESSIONS.containsMatchIn(path) -> routines[SESSIONS.find(path)!!.groupValues[1].toInt()]
                ?.let { backend.json(200, it) } ?: backend.error(404, BackendStandIn.NOT_FOUND, "No such routine")
            EXERCISES.containsMatchIn(path) -> EXERCISES.find(path)!!.groupValues.let { (_, id, header) ->
                if (id.toInt() != member.idUser) backend.error(403, BackendStandIn.NOT_SIGNED_IN, "Another member")
                else if (method == "POST") add(header.toInt(), gson.fromJson(request.body.readUtf8(), Array<AddExercise>::class.java))
                else replace(header.toInt(), gson.fromJson(request.body.readUtf8(), ReplaceExercise::class.java))
            }
            PLAN.containsMatchIn(path) -> plan(member, PLAN.find(path)!!.groupValues[1].toInt())
            ROUTINE.containsMatchIn(path) -> ROUTINE.find(path)!!.groupValues.let { (_, id, week, day) ->
                routineOfPlan(member, id.toInt(), week.toInt(), day.toInt())
            }
            FINISH.containsMatchIn(path) -> FINISH.find(path)!!.groupValues.let { (_, id, routineId) ->
                finish(member, id.toInt(), routineId.toInt(), gson.fromJson(request.body.readUtf8(), FinishRoutineSession::class.java))
            }
            LOG.containsMatchIn(path) -> log(member, LOG.find(path)!!.groupValues[1].toInt(),
                gson.fromJson(request.body.readUtf8(), ParamsRegisterNewActivityOrSport::class.java))
            OBSERVATIONS.containsMatchIn(path) -> OBSERVATIONS.find(path)!!.groupValues.let { (_, id, detail) ->
                logged.firstOrNull { it.memberId == id.toInt() && it.memberId == member.idUser && it.idExerciseDetail == detail.toInt() }
                    ?.let { backend.json(200, it.params.comentarioATeam.orEmpty()) }
                    ?: backend.error(404, BackendStandIn.NOT_FOUND, "Nothing logged under this id")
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
     * (its main part; index -1: the exercise with the body's detail id), keeping the exercise's detail id and circuit; 404 when the place holds another exercise.
     */
    private fun replace(routineId: Int, body: ReplaceExercise?): MockResponse {
        val routine = routines[routineId] ?: return backend.error(404, BackendStandIn.NOT_FOUND, "No such routine")
        val target = body?.exercise
        val session = routine.sessions.firstOrNull { it.numberSession == body?.dayWorkout }
        // index -1: the exercise is named by its detail id alone (the replace coroutines' form)
        val index = if (target?.index == -1) session?.mainPart?.indexOfFirst { it.idExerciseDetail == target.idExerciseDetail } ?: -1
            else target?.index ?: -1
        val old = session?.mainPart?.getOrNull(index)
        if (target == null || old == null || old.idExerciseDetail != target.idExerciseDetail) {
            return backend.error(404, BackendStandIn.NOT_FOUND, "No such exercise in the session")
        }
        val name = (if (target.idNewSport > 0) sports[target.idNewSport] else activities[target.idNewActivity])
            ?: return backend.error(404, BackendStandIn.NOT_FOUND, "No such activity or sport")
        val replacement = Exercise(old.idCircuit, old.isCircuit, name, if (target.idNewSport > 0) 13 else 2, routineId,
            old.idExerciseDetail, 0, target.idNewActivity, target.idNewSport)
        val parts = session.mainPart.toMutableList().also { it[index] = replacement }
        val updated = routine.copy(sessions = routine.sessions.map { if (it === session) it.copy(mainPart = parts) else it })
        routines[routineId] = updated
        return backend.json(200, updated)
    }

    /**
     * Appends each activity (idExercise) or sport (idSport) to the main part of its session (numberDay),
     * with a new detail id; 404 for a session the routine has not or an activity/sport the centre has not.
     */
    private fun add(routineId: Int, body: Array<AddExercise>?): MockResponse {
        var routine = routines[routineId] ?: return backend.error(404, BackendStandIn.NOT_FOUND, "No such routine")
        for (added in body.orEmpty()) {
            val session = routine.sessions.firstOrNull { it.numberSession == added.numberDay }
                ?: return backend.error(404, BackendStandIn.NOT_FOUND, "No such session")
            val name = (if (added.idSport > 0) sports[added.idSport] else activities[added.idExercise])
                ?: return backend.error(404, BackendStandIn.NOT_FOUND, "No such activity or sport")
            val detail = routine.sessions.flatMap { it.warmUpPart + it.mainPart + it.calmDownPart }
                .maxOfOrNull { it.idExerciseDetail }.let { (it ?: 0) + 1 }
            val exercise = Exercise(0, false, name, if (added.idSport > 0) 13 else 2, routineId, detail, 0,
                if (added.idSport > 0) 0 else added.idExercise, added.idSport)
            routine = routine.copy(sessions = routine.sessions.map { if (it === session) it.copy(mainPart = it.mainPart + exercise) else it })
        }
        routines[routineId] = routine
        return MockResponse().setResponseCode(200)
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
        // Each activity or sport logged is a session of its own outside any routine (idWorkoutHeader -1).
        val loggedSessions = logged.filter { it.memberId == memberId && inRange(it.params.datePerformed.orEmpty()) }.map { log ->
            val sport = log.params.idSport > 0
            val name = if (sport) sports[log.params.idSport] else activities[log.params.idActivity]
            Session(0, emptyList(), listOf(Exercise(0, false, name, if (sport) 13 else 2, -1, log.idExerciseDetail, 0,
                log.params.idActivity, log.params.idSport)), emptyList(), log.params.datePerformed, -1)
        }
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
        val all = if (loggedSessions.isEmpty()) workouts else workouts + WorkoutSuggested("", "", null, null, loggedSessions)
        return backend.json(200, RoutineCalendar((done.map { it.dateCompleted } +
                loggedSessions.map { it.dateCompleted!! }).distinct(), all))
    }

    /** Marks exercise ids[3] (its detail id) of routine ids[2] done; 404 when the routine has not that exercise. */
    private fun validate(request: RecordedRequest, ids: List<String>): MockResponse {
        val member = backend.signedIn(request)
            ?: return backend.error(401, BackendStandIn.NOT_SIGNED_IN, "Session expired")
        if (ids[1].toInt() != member.idUser) return backend.error(403, BackendStandIn.NOT_SIGNED_IN, "Another member")
        val exercise = routines[ids[2].toInt()]?.sessions?.flatMap { it.warmUpPart + it.mainPart }
            ?.firstOrNull { it.idExerciseDetail == ids[3].toInt() }
            ?: return backend.error(404, BackendStandIn.NOT_FOUND, "No such exercise in the routine")
        exercise.isCompleted = true
        exercise.dateValidation = java.time.LocalDateTime.now(java.time.ZoneOffset.UTC).withNano(0).toString()
        return MockResponse().setResponseCode(200)
    }

    /** Each exercise skipped, as received: its routine, detail id and reason. */
    val skipped = CopyOnWriteArrayList<Triple<Int, Int, Int>>()

    /**
     * exercise ids[3] of routine ids[2] skipped (POST .../skip?reason=n: cancelled now, the reason kept in [skipped])
     * or removed from its session (DELETE); 404 when the routine has not that exercise.
     */
    private fun skipOrRemove(request: RecordedRequest, ids: List<String>): MockResponse {
        val member = backend.signedIn(request)
            ?: return backend.error(401, BackendStandIn.NOT_SIGNED_IN, "Session expired")
        if (ids[1].toInt() != member.idUser) return backend.error(403, BackendStandIn.NOT_SIGNED_IN, "Another member")
        val routine = routines[ids[2].toInt()]
        val detail = ids[3].toInt()
        val exercise = routine?.sessions?.flatMap { it.warmUpPart + it.mainPart + it.calmDownPart }?.firstOrNull { it.idExerciseDetail == detail }
            ?: return backend.error(404, BackendStandIn.NOT_FOUND, "No such exercise in the routine")
        if (request.method == "DELETE") {
            routines[routine.idWorkoutHeader] = routine.copy(sessions = routine.sessions.map { session ->
                session.copy(warmUpPart = session.warmUpPart - exercise, mainPart = session.mainPart - exercise,
                    calmDownPart = session.calmDownPart - exercise)
            })
            return MockResponse().setResponseCode(204)
        }
        val reason = request.requestUrl?.queryParameter("reason")?.toIntOrNull()
            ?: return backend.error(400, BackendStandIn.NOT_FOUND, "No reason")
        skipped.add(Triple(routine.idWorkoutHeader, detail, reason))
        exercise.isCompleted = false
        exercise.dateCancelation = java.time.LocalDateTime.now(java.time.ZoneOffset.UTC).withNano(0).toString()
        return MockResponse().setResponseCode(204)
    }

    /**
     * An exercise's series: GET lists them (then its planned ones not yet logged), POST adds a serie (a new id) or, with an id, puts it in
     * place of the serie it names, DELETE .../series/{id} removes one (404 for a serie not kept).
     */
    private fun series(request: RecordedRequest, ids: List<String>): MockResponse {
        val member = backend.signedIn(request)
            ?: return backend.error(401, BackendStandIn.NOT_SIGNED_IN, "Session expired")
        if (ids[1].toInt() != member.idUser) return backend.error(403, BackendStandIn.NOT_SIGNED_IN, "Another member")
        val list = series.getOrPut("${ids[1]}/${ids[2]}/${ids[3]}") { EditSerieList() }
        return synchronized(list) {
            when (request.method) {
                // the series logged, then the planned ones still to log: the details read the first one's date and the last one's detail
                "GET" -> backend.json(200, EditSerieData(null, EditSerieList().apply { addAll(list); addAll(planned(ids).drop(list.size)) }))
                "POST" -> {
                    val serie = gson.fromJson(request.body.readUtf8(), EditSerie::class.java)
                        ?: return@synchronized backend.error(400, BackendStandIn.NOT_FOUND, "No serie")
                    val index = list.indexOfFirst { it.id == serie.id }
                    when {
                        serie.id == 0 -> serie.copy(id = serieIds.incrementAndGet(), numberSeries = list.size + 1)
                            .also { list.add(it) }.let { backend.json(200, it) }
                        index < 0 -> backend.error(404, BackendStandIn.NOT_FOUND, "No such serie")
                        else -> { list[index] = serie; backend.json(200, serie) }
                    }
                }
                "DELETE" -> if (list.removeIf { it.id.toString() == ids[4] }) MockResponse().setResponseCode(204)
                    else backend.error(404, BackendStandIn.NOT_FOUND, "No such serie")
                else -> backend.error(405, BackendStandIn.NOT_FOUND, "Not allowed")
            }
        }
    }

    /**
     * The series planned of exercise ids[3] (its detail id) of routine ids[2], at least one, from its planned values
     * (no id, no date: not logged); none for an exercise the routine has not.
     */
    private fun planned(ids: List<String>): List<EditSerie> {
        val exercise = routines[ids[2].toInt()]?.sessions?.flatMap { it.warmUpPart + it.mainPart + it.calmDownPart }
            ?.firstOrNull { it.idExerciseDetail == ids[3].toInt() } ?: return emptyList()
        return (1..maxOf(1, exercise.numberSerie)).map { position ->
            with(exercise) { EditSerie("", distance, timeDuration, idWorkoutHeader, idExerciseDetail, weight, weightKg,
                numberRepetition, position, heartRate, timeRestSeconds, rhythm) }
        }
    }

    /**
     * The series the member logged of exercise ids[3] (its idExercise) in workout ids[2]: those of
     * each of the workout's exercise details for that exercise, by month of their date.
     */
    private fun history(request: RecordedRequest, ids: List<String>): MockResponse {
        val member = backend.signedIn(request)
            ?: return backend.error(401, BackendStandIn.NOT_SIGNED_IN, "Session expired")
        if (ids[1].toInt() != member.idUser) return backend.error(403, BackendStandIn.NOT_SIGNED_IN, "Another member")
        val routine = routines[ids[2].toInt()] ?: return backend.error(404, BackendStandIn.NOT_FOUND, "No such routine")
        val details = routine.sessions.flatMap { it.warmUpPart + it.mainPart + it.calmDownPart }
            .filter { it.idExercise == ids[3].toInt() }.map { it.idExerciseDetail }.distinct()
        val done = details.flatMap { detail ->
            series["${ids[1]}/${ids[2]}/$detail"].orEmpty().filter { (it.datePerformed?.length ?: 0) >= 7 }.map { serie ->
                HistoricalSession(routine.idWorkoutHeader, detail.toLong(), serie.datePerformed.orEmpty(), serie.id,
                    serie.distance, serie.duration, serie.load, serie.weight, serie.numberRepetition, serie.numberSeries,
                    serie.pulse, serie.rest, serie.rhythm)
            }
        }
        val months = HistoricalSessionsList()
        done.groupBy { it.dateCompleted.substring(5, 7).toInt() }.toSortedMap()
            .forEach { (month, sessions) -> months.add(HistoricalSessionsMonth(month, sessions)) }
        return backend.json(200, months)
    }

    /** Keeps an activity or sport of the centre the member logged (400 when it is neither). */
    /**
     * Keeps an activity or sport logged (with a new detail id); a body naming a logged entry by its
     * idExerciseDetail (a POST or PUT) changes that entry's comment, date, time and distance instead.
     */
    private fun log(member: BackendStandIn.Member, memberId: Int, body: ParamsRegisterNewActivityOrSport?): MockResponse {
        if (memberId != member.idUser) return backend.error(403, BackendStandIn.NOT_SIGNED_IN, "Another member")
        if (body != null && body.idExerciseDetail > 0) {
            val entry = logged.firstOrNull { it.memberId == memberId && it.idExerciseDetail == body.idExerciseDetail }
                ?: return backend.error(404, BackendStandIn.NOT_FOUND, "Nothing logged under this id")
            entry.params = entry.params.copy(comentarioATeam = body.comentarioATeam,
                datePerformed = body.datePerformed ?: entry.params.datePerformed, timeSerie = body.timeSerie, kmsSerie = body.kmsSerie)
            return MockResponse().setResponseCode(204)
        }
        val known = body != null && ((body.idSport > 0 && sports.containsKey(body.idSport)) ||
                (body.idActivity > 0 && activities.containsKey(body.idActivity)))
        if (!known || body!!.datePerformed.isNullOrEmpty()) {
            return backend.error(400, BackendStandIn.NOT_FOUND, "No such activity or sport")
        }
        logged.add(Logged(memberId, body, 5000 + logged.size + 1))
        return MockResponse().setResponseCode(204)
    }

    /** Each session the members logged done from the plan, with the satisfaction sent, in order. */
    val finished = CopyOnWriteArrayList<FinishRoutineSession>()

    /**
     * The member's assigned routine, its sessions dated once done, asked for by one of its sessions' week and day
     * (as the plan numbers them; 404 for a session the plan has not).
     */
    private fun routineOfPlan(member: BackendStandIn.Member, memberId: Int, week: Int, day: Int): MockResponse {
        if (memberId != member.idUser) return backend.error(403, BackendStandIn.NOT_SIGNED_IN, "Another member")
        val routineId = assigned[memberId]?.routineId ?: return backend.error(404, BackendStandIn.NOT_FOUND, "No workout assigned")
        val routine = routines.getValue(routineId)
        if ((week - 1) * 7 + day - 1 !in routine.sessions.indices || day !in 1..7) return backend.error(404, BackendStandIn.NOT_FOUND, "Not in the plan")
        return backend.json(200, routine.copy(sessions = routine.sessions.mapIndexed { index, session ->
            val done = doneSessions.lastOrNull { it.memberId == memberId && it.routineId == routineId && it.numberSession == session.numberSession }
            session.copy(dateCompleted = done?.dateCompleted, idWorkoutHeader = routineId,
                numberSessionWeek = index / 7 + 1, numberSessionDay = index % 7 + 1)
        }))
    }

    /** The first session of the plan's routine not done yet becomes done now (409 when all are). */
    private fun finish(member: BackendStandIn.Member, memberId: Int, routineId: Int, body: FinishRoutineSession?): MockResponse {
        if (memberId != member.idUser) return backend.error(403, BackendStandIn.NOT_SIGNED_IN, "Another member")
        if (assigned[memberId]?.routineId != routineId || body == null) return backend.error(404, BackendStandIn.NOT_FOUND, "Not in the plan")
        val next = routines.getValue(routineId).sessions.firstOrNull { session ->
            doneSessions.none { it.memberId == memberId && it.routineId == routineId && it.numberSession == session.numberSession }
        } ?: return backend.error(409, BackendStandIn.NOT_FOUND, "Every session is done")
        doneSessions.add(DoneSession(memberId, routineId, next.numberSession, now()))
        finished.add(body)
        return MockResponse().setResponseCode(204)
    }

    /** The assigned routine's sessions, each done (state 0, with its date) once the member did it. */
    private fun plan(member: BackendStandIn.Member, memberId: Int): MockResponse {
        if (memberId != member.idUser) return backend.error(403, BackendStandIn.NOT_SIGNED_IN, "Another member")
        val routineId = assigned[memberId]?.routineId
            ?: return backend.error(404, BackendStandIn.NOT_FOUND, "No workout assigned")
        val routine = routines.getValue(routineId)
        val template = templates.first { it.id == routineId }
        val goal = objectives.firstOrNull { it.idObjective == template.idObjective }?.objective.orEmpty()
        val sessions = routine.sessions.mapIndexed { index, session ->
            val done = doneSessions.lastOrNull { it.memberId == memberId && it.routineId == routineId && it.numberSession == session.numberSession }
            val time = "00:%02d:00".format(10 * (session.warmUpPart.size + session.mainPart.size + session.calmDownPart.size))
            MemberWorkoutSession(session.numberSession, index / 7 + 1, index % 7 + 1, if (done != null) 0 else 1,
                time, if (done != null) time else "00:00:00", done?.dateCompleted)
        }
        return backend.json(200, SessionResume(MemberWorkoutResume(template.description.orEmpty(), goal,
            routine.imageGoalBackground, routine.urlImageGoalBackground, sessions.count { it.sessionState == 0 }, sessions.size), sessions))
    }

    private fun resume(member: BackendStandIn.Member, memberId: Int): MockResponse {
        if (memberId != member.idUser) return backend.error(403, BackendStandIn.NOT_SIGNED_IN, "Another member")
        // no routine assigned: the service's 1001 (in its errors array), on which the app reads the workout assigned (v2), if any
        val routineId = assigned[memberId]?.routineId
            ?: return backend.json(404, ErrorArray(listOf(ErrorData(1001, "No routine assigned"))))
        val routine = routines.getValue(routineId)
        val template = templates.first { it.id == routineId }
        val goal = objectives.firstOrNull { it.idObjective == template.idObjective }?.objective.orEmpty()
        return backend.json(200, WorkoutResumeData(template.description.orEmpty(), goal, routine.imageGoalBackground,
            routine.urlImageGoalBackground, 0, routine.sessions.size))
    }

    private companion object {
        val SESSIONS = Regex("/workouts/(\\d+)/sessions$")
        /** The exercises of an objective filter: the service's own list, not a member's workout's. */
        val FILTERED = Regex("/v\\d+/exercises$")
        val RESUME = Regex("/members/(\\d+)/workout/resume$")
        val VALIDATE = Regex("/members/(\\d+)/workouts/(\\d+)/exercises/(\\d+)/validate$")
        val SERIES = Regex("/members/(\\d+)/workouts/(-?\\d+)/exercises/(\\d+)/series(?:/(\\d+))?$")
        val HISTORY = Regex("/members/(\\d+)/workouts/(-?\\d+)/exercises/(\\d+)/history$")
        val PLAN = Regex("/members/(\\d+)/workout/sessions$")
        val LOG = Regex("/members/(\\d+)/calendar/activities$")
        val OBSERVATIONS = Regex("/members/(\\d+)/calendar/activities/(\\d+)/observations$")
        val EXERCISES = Regex("/members/(\\d+)/workouts/(-?\\d+)/exercises$")
        val CALENDAR = Regex("/members/(\\d+)/calendar/(routines|workouts)$")
        val ROUTINE = Regex("/members/(\\d+)/workout/sessions/(\\d+)/(\\d+)/routine$")
        val EXERCISE = Regex("/members/(\\d+)/workouts/(\\d+)/exercises/(\\d+)(?:/skip)?$")
        val FINISH = Regex("/members/(\\d+)/workouts/(\\d+)/finish$")
    }
}
