package stubs.backend

import com.zalnerix.common.entities.api.ads.AdsData
import com.zalnerix.common.entities.api.home.AssistantProgressData
import com.zalnerix.common.entities.api.home.CurrentWeightData
import com.zalnerix.common.entities.api.home.DiaryActivityActions
import com.zalnerix.common.entities.api.home.DiaryActivityDataItem
import com.zalnerix.common.entities.api.home.WorkoutV2ResumeData
import java.util.concurrent.ConcurrentHashMap
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/**
 * Replaces the gym's members and workout services' calls of the diary tab: each member's
 * diary activities, assistant progress, last weighing and assigned workout, held in memory and put in
 * by addDiaryActivity / setAssistantProgress / addWeighing / setWorkoutV2Resume. Calls: GET
 * .../members/{id}/diary, .../assistant/progress, .../weight/current, GET .../workouts/assigned/resume.
 * Nothing stored: an empty diary, 404 for the others, 204 for the assigned workout. The training plan's
 * resume (.../members/{id}/workout/resume) is TrainingBackend's, made from the routine assigned there.
 * The centre's ad for the member (setAd): GET .../push_notifications_service/v2/ads, 404 when none.
 * The diary lists what the member still holds: an activity whose task (TaskServiceBackend) was
 * cancelled, or a class (BookingBackend) the member no longer has booked, is left out.
 */
class DiaryBackend(private val backend: BackendStandIn) {

    private class Day {
        val activities = mutableListOf<DiaryActivityDataItem>()
        var progress: AssistantProgressData? = null
        val weighings = mutableListOf<CurrentWeightData>()
        var resumeV2: WorkoutV2ResumeData? = null
        var ad: AdsData? = null
    }

    private val days = ConcurrentHashMap<String, Day>()

    private fun day(username: String) = days.getOrPut(username) { Day() }

    fun addDiaryActivity(username: String, item: DiaryActivityDataItem) { day(username).activities.add(item) }
    fun setAssistantProgress(username: String, progress: AssistantProgressData) { day(username).progress = progress }
    fun addWeighing(username: String, weight: CurrentWeightData) { day(username).weighings.add(weight) }
    fun removeWeighing(username: String, weight: CurrentWeightData) { day(username).weighings.remove(weight) }
    fun setWorkoutV2Resume(username: String, resume: WorkoutV2ResumeData) { day(username).resumeV2 = resume }
    /** The workout assigned to member [username] (v2), if any (TrainingBackend's resume answers 1001 then). */
    fun workoutV2Resume(username: String): WorkoutV2ResumeData? = days[username]?.resumeV2
    fun setAd(username: String, ad: AdsData) { day(username).ad = ad }

    fun answer(request: RecordedRequest): MockResponse? {
        val path = request.requestUrl?.encodedPath ?: return null
        if (request.method != "GET") return null
        val memberCall = MEMBER.find(path)
        val adsCall = path.endsWith("/push_notifications_service/v2/ads")
        if (memberCall == null && !adsCall && !path.endsWith("/workouts/assigned/resume")) return null
        val member = backend.signedIn(request) ?: return backend.error(401, BackendStandIn.NOT_SIGNED_IN, "Session expired")
        val day = day(member.username)
        if (adsCall) return day.ad?.let { backend.json(200, it) } ?: backend.error(404, BackendStandIn.NOT_FOUND, "No ad")
        if (memberCall == null) {
            return day.resumeV2?.let { backend.json(200, it) } ?: MockResponse().setResponseCode(204)
        }
        if (memberCall.groupValues[1].toInt() != member.idUser) {
            return backend.error(403, BackendStandIn.NOT_SIGNED_IN, "Another member's data")
        }
        return when (memberCall.groupValues[2]) {
            "diary" -> backend.json(200, day.activities.filter { held(member.idUser, it) })
            "assistant/progress" -> day.progress?.let { backend.json(200, it) }
            else -> day.weighings.lastOrNull()?.let { backend.json(200, it) }
        } ?: backend.error(404, BackendStandIn.NOT_FOUND, "Nothing stored")
    }

    /** Whether [idMember] still holds [item]: its id is the class's schedule id or the task's, as DiaryActivityClickHandler hands it on. */
    private fun held(idMember: Int, item: DiaryActivityDataItem): Boolean = when (item.action) {
        DiaryActivityActions.ACTIVITY.id -> backend.booking.classes[item.id]?.let { idMember in it.booked } ?: true
        DiaryActivityActions.ACTIVITY_WAIT_QUEUE.id, DiaryActivityActions.INDUCTION_TASK.id -> true
        else -> backend.taskService.tasks[item.id]?.cancelledBy == null
    }

    private companion object {
        val MEMBER = Regex("/members/(\\d+)/(diary|assistant/progress|weight/current)$")
    }
}
