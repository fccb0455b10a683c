package stubs.backend

import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/**
 * Stand-in for the gym's health service (app.network.api.HealthTestApi): each health
 * test's history of the signed-in member, GET members/{id}/tests/{kind} (parq, vo2, flexibility,
 * cooper, rockport, strength, blood-pressure, measurements, and the reports nutritional-analysis,
 * tracing, microfit), answered as a JSON array in the order the results were added, or, for a
 * kind given a legend (blood-pressure, rockport), as {legend, tests}. Results are put in with
 * addTest and legends with setLegend, as the centre's staff record them; a member reads only their
 * own tests. Measurements are answered by type ({type: [measurements]}), added with addMeasurement.
 */
class HealthTestBackend(private val backend: BackendStandIn) {

    /** The results by member id and test kind. */
    private val tests = ConcurrentHashMap<Int, MutableMap<String, MutableList<Any>>>()

    /** The legends by test kind. */
    private val legends = ConcurrentHashMap<String, Any>()

    /** Sets the legend a test kind's results are read against. */
    fun setLegend(kind: String, legend: Any) {
        legends[kind] = legend
    }

    /** Records a result of a test kind for the member with this username. */
    fun addTest(username: String, kind: String, result: Any) {
        val member = backend.members[username] ?: error("No member $username")
        tests.getOrPut(member.idUser) { Collections.synchronizedMap(LinkedHashMap()) }
            .getOrPut(kind) { mutableListOf() }
            .add(result)
    }

    /** Records a body measurement of a type (e.g. waist) for the member with this username. */
    fun addMeasurement(username: String, type: Int, measurement: Any) = addTest(username, "$MEASUREMENTS/$type", measurement)

    fun answer(request: RecordedRequest): MockResponse? {
        val path = request.requestUrl?.encodedPath ?: return null
        val match = TESTS.find(path) ?: return null
        if (request.method != "GET") return null
        val member = backend.signedIn(request)
            ?: return backend.error(401, BackendStandIn.NOT_SIGNED_IN, "Session expired")
        val (id, kind) = match.destructured
        if (id.toInt() != member.idUser) {
            return backend.error(403, NOT_YOURS, "Tests of another member")
        }
        if (kind == MEASUREMENTS) {
            val byType = tests[member.idUser].orEmpty().filterKeys { it.startsWith("$MEASUREMENTS/") }
            return backend.json(200, byType.entries.associate { (key, list) -> key.substringAfter('/') to list.toList() })
        }
        val results = tests[member.idUser]?.get(kind)?.toList() ?: emptyList<Any>()
        return backend.json(200, legends[kind]?.let { mapOf("legend" to it, "tests" to results) } ?: results)
    }

    companion object {
        const val NOT_YOURS = 1403
        private const val MEASUREMENTS = "measurements"
        private val TESTS = Regex("/members/(\\d+)/tests/([a-z0-9-]+)$")
    }
}
