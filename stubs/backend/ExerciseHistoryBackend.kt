/*
 * Replaces the gym's workout service (v2) for an exercise's history (the historical-exercise screen):
 * the series a member did of an exercise between two dates. Data lives in memory: the series done are put
 * in by addHistoricalSerie (tests); the GET answers those whose completion date is in the range asked.
 */
package stubs.backend

import com.zalnerix.common.entities.uimodel.workout.HistoricalSerie
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class ExerciseHistoryBackend(private val backend: BackendStandIn) {
    private val series = ConcurrentHashMap<Pair<Int, String>, CopyOnWriteArrayList<HistoricalSerie>>()

    /** A series member [memberId] did of exercise [idExercise] (its dateCompleted "yyyy-MM-ddTHH:mm:ss"). */
    fun addHistoricalSerie(memberId: Int, idExercise: String, serie: HistoricalSerie) {
        series.getOrPut(memberId to idExercise) { CopyOnWriteArrayList() }.add(serie)
    }

    fun answer(request: RecordedRequest): MockResponse? {
        val url = request.requestUrl ?: return null
        val match = HISTORY.find(url.encodedPath) ?: return null
        if (request.method != "GET") return null
        val member = backend.signedIn(request)
            ?: return backend.error(401, BackendStandIn.NOT_SIGNED_IN, "Session expired")
        val (_, id, idExercise) = match.groupValues
        if (id.toInt() != member.idUser) return backend.error(403, BackendStandIn.NOT_SIGNED_IN, "Another member")
        val first = url.queryParameter("firstDate").orEmpty()
        val last = url.queryParameter("lastDate").orEmpty()
        // dates compare as text: "yyyy-MM-dd" is a prefix of the completion date
        val inRange = series[member.idUser to idExercise].orEmpty().filter {
            val day = it.dateCompleted.take(10)
            day >= first && day <= last
        }
        return backend.json(200, inRange)
    }

    private companion object {
        val HISTORY = Regex(".*/members/(\\d+)/exercises/([^/]+)/historical-series$")
    }
}
