package stubs.backend

import com.google.gson.Gson
import com.zalnerix.common.entities.api.diet.Diet
import com.zalnerix.common.entities.api.diet.DietIntakeType
import com.zalnerix.common.entities.api.diet.GenerateDiet
import com.zalnerix.common.entities.api.diet.Intake
import com.zalnerix.common.entities.api.diet.MenuDietDay
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/**
 * Stand-in for the gym's diet calls (app.diet.network.DietApi): a member's diet of a day
 * (GET members/diet/{date}), the LOPD consent the diet needs first (PUT members/diet/lopd), and the
 * intakes of a day (PUT .../intakes/{id}, POST .../intakes/{pos}/validation), and the member's request
 * for a diet made for them (POST members/diet: the data sent is kept, `generationRequest`, and
 * today's diet is made from it when the member has none). Menus are put in with addDiet; what a call changes, the next GET returns.
 */
class DietBackend(private val backend: BackendStandIn) {
    private val gson = Gson()

    /** Members (by username) who accepted the diet's LOPD terms. */
    private val lopdAccepted = ConcurrentHashMap.newKeySet<String>()

    /** The menus by username and day (yyyy-MM-dd). */
    private val menus = ConcurrentHashMap<String, MutableMap<String, MenuDietDay>>()

    /** Gives the member a menu for the day. */
    fun addDiet(username: String, date: String, menu: MenuDietDay) {
        menus.getOrPut(username) { ConcurrentHashMap() }[date] = menu
    }

    /** Records the member's LOPD consent as the app's accept call does. */
    fun acceptLopd(username: String) {
        lopdAccepted.add(username)
    }

    fun hasAcceptedLopd(username: String) = username in lopdAccepted

    /** The member's diet generation requests (by username), as the app sent them. */
    private val generationRequests = ConcurrentHashMap<String, GenerateDiet>()

    /** The last diet generation request of the member, or null. */
    fun generationRequest(username: String): GenerateDiet? = generationRequests[username]

    fun answer(request: RecordedRequest): MockResponse? {
        val path = request.requestUrl?.encodedPath ?: return null
        if (path.endsWith("/members/diet") && request.method == "POST") return generate(request)
        val match = DIET.find(path) ?: return null
        val member = backend.signedIn(request)
            ?: return backend.error(401, BackendStandIn.NOT_SIGNED_IN, "Session expired")
        val rest = match.groupValues[1]
        if (request.method == "PUT" && rest == "lopd") {
            lopdAccepted.add(member.username)
            return MockResponse().setResponseCode(204)
        }
        if (member.username !in lopdAccepted) {
            return backend.error(403, LOPD_NOT_ACCEPTED, "The diet's data protection terms are not accepted")
        }
        val parts = rest.split('/')
        val date = parts[0]
        val menu = menus[member.username]?.get(date)
            ?: return backend.error(404, NO_DIET, "No diet for $date")
        val workoutDay = request.requestUrl?.queryParameter("workoutDay") != "false"
        val diet = if (workoutDay) menu.workoutDiet else menu.restDiet
        return when {
            request.method == "GET" && parts.size == 1 -> backend.json(200, menu)
            request.method == "PUT" && parts.size == 3 && parts[1] == "intakes" ->
                diet.intakes.firstOrNull { it.idIntake == parts[2].toIntOrNull() }
                    ?.let { backend.json(200, it) }
                    ?: backend.error(404, BackendStandIn.NOT_FOUND, "No such intake")
            request.method == "POST" && parts.size == 4 && parts[3] == "validation" -> {
                val pos = parts[2].toIntOrNull()?.takeIf { it in diet.intakes.indices }
                    ?: return backend.error(404, BackendStandIn.NOT_FOUND, "No such intake")
                val validated = request.requestUrl?.queryParameter("validated") == "true"
                val intakes = ArrayList(diet.intakes)
                intakes[pos] = intakes[pos].copy(isValidated = validated)
                val changed = diet.copy(intakes = intakes, kcalsCompleted = intakes.filter { it.isValidated }.sumOf { it.kcals }.toDouble())
                addDiet(member.username, date, if (workoutDay) menu.copy(workoutDiet = changed) else menu.copy(restDiet = changed))
                MockResponse().setResponseCode(204)
            }
            else -> null
        }
    }

    /** POST members/diet: keeps the member's data for a diet made for them; the LOPD terms come first. */
    private fun generate(request: RecordedRequest): MockResponse {
        val member = backend.signedIn(request)
            ?: return backend.error(401, BackendStandIn.NOT_SIGNED_IN, "Session expired")
        if (member.username !in lopdAccepted) {
            return backend.error(403, LOPD_NOT_ACCEPTED, "The diet's data protection terms are not accepted")
        }
        val form = gson.fromJson(request.body.readUtf8(), GenerateDiet::class.java)
        generationRequests[member.username] = form
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        if (menus[member.username]?.get(today) == null) {
            val diet = dietFor(form)
            addDiet(member.username, today, MenuDietDay(today, null, diet, diet))
        }
        return backend.json(200, emptyMap<String, Any>())
    }

    /**
     * A day's diet made from the form: the energy the member spends (Mifflin-St Jeor's resting rate,
     * gender 0 a man, times the activity level's factor) split over four intakes.
     */
    private fun dietFor(form: GenerateDiet): Diet {
        val born = SimpleDateFormat("dd/MM/yyyy", Locale.US).parse(form.birthdate)
        val age = ((System.currentTimeMillis() - (born?.time ?: 0L)) / (365.25 * 24 * 3600 * 1000)).toInt()
        val rest = 10 * form.weight + 6.25 * form.height - 5 * age + if (form.gender == 0) 5 else -161
        val kcals = rest * ACTIVITY_FACTORS[(form.activityLevel - 1).coerceIn(ACTIVITY_FACTORS.indices)]
        return diet(*MEALS.map { (name, share) -> name to (kcals * share).toInt() }.toTypedArray())
    }

    companion object {
        /** ErrorData codes of the diet calls, as the app reads them. */
        const val LOPD_NOT_ACCEPTED = 6006
        const val NO_DIET = 6005

        private val DIET = Regex("/members/diet/(.+)$")

        private val ACTIVITY_FACTORS = doubleArrayOf(1.2, 1.375, 1.55, 1.725, 1.9)
        private val MEALS = listOf("Breakfast" to 0.25, "Lunch" to 0.35, "Snack" to 0.1, "Dinner" to 0.3)

        /**
         * A diet of the given intakes (name to kcal), its macros split evenly. A meal named as a kind (DietIntakeType:
         * Breakfast, Lunch...) has that kind's id, any other its place (1, 2...).
         */
        fun diet(vararg intakes: Pair<String, Int>): Diet = Diet(
            ArrayList(intakes.mapIndexed { i, (name, kcals) ->
                val kind = DietIntakeType.values().firstOrNull { it.name.equals(name, true) }
                Intake(kind?.idIntake ?: (i + 1), name, null, kcals, false)
            }),
            30.0, 45.0, 25.0, 0.0, intakes.sumOf { it.second }.toDouble()
        )
    }
}
