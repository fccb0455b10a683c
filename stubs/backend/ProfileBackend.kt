/*
 * Replaces the gym's profile, weighing and activity-tracker calls (utilities image upload, the
 * member's avatar, the manual, classic-scale and pro-scale weighings, the tracker devices and their days), which cannot be
 * reached here. Keeps what the app sends in memory: the uploaded images, each member's
 * avatar, the weighings entered, the devices registered and the days each device sent. The
 * weighings entered and the pro scale's make the member's weighing history (listed newest last,
 * deleted by id); a pro weighing is read back by its id.
 */
package stubs.backend

import com.google.gson.Gson
import com.zalnerix.common.entities.api.home.CurrentWeightData
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

class ProfileBackend(private val backend: BackendStandIn) {

    private val gson = Gson()

    /** Uploaded images (base64), by their path folder + name. */
    val images = ConcurrentHashMap<String, String>()

    /** Each member's avatar path, by username. */
    val avatars = ConcurrentHashMap<String, String>()

    /** The weighings entered by hand, as the app sent them (JSON objects) plus the "id" the history gives them, by username. */
    val manualWeighings = ConcurrentHashMap<String, CopyOnWriteArrayList<JsonObject>>()
    private val nextWeighingId = java.util.concurrent.atomic.AtomicInteger()

    /** The pro scale's weighings (SendMeasurementsProData as JSON, plus their "id"), by username. */
    val proWeighings = ConcurrentHashMap<String, CopyOnWriteArrayList<JsonObject>>()

    /** The classic scale's weighings (WeightMeasurementData as JSON, with the centre sent), by username. */
    val scaleWeighings = ConcurrentHashMap<String, CopyOnWriteArrayList<JsonObject>>()

    /** The tracker devices registered, each with its member's username. */
    val devices = ConcurrentHashMap<String, String>()

    /** The days each device sent (SyncDayDataFit as JSON), by device id and day (yyyy-MM-dd). */
    val deviceDays = ConcurrentHashMap<String, ConcurrentHashMap<String, JsonObject>>()

    fun answer(request: RecordedRequest): MockResponse? {
        val path = request.requestUrl?.encodedPath ?: return null
        if (request.method == "GET") {
            if (WEIGHT_HISTORY.containsMatchIn(path)) return weightHistory(request)
            PRO_WEIGHING.find(path)?.let { return proWeighing(request, it.groupValues[1]) }
            return LAST_SYNC.find(path)?.let { lastSync(request, it.groupValues[1]) }
        }
        if (request.method == "DELETE") {
            return WEIGHT_HISTORY_REGISTRY.find(path)?.let { removeWeighing(request, it.groupValues[2]) }
        }
        if (request.method != "POST") return null
        return when {
            path.endsWith("/health/devices") -> registerDevice(request)
            DEVICE_DAYS.containsMatchIn(path) -> saveDays(request, DEVICE_DAYS.find(path)!!.groupValues[1])
            path.endsWith("/images/base64") -> saveImage(request)
            path.endsWith("/members/avatar") -> changeAvatar(request)
            MANUAL_WEIGHING.containsMatchIn(path) -> saveManualWeighing(request)
            SAVE_PRO_WEIGHING.containsMatchIn(path) -> saveProWeighing(request)
            path.endsWith("/weighings") -> saveScaleWeighing(request)
            else -> null
        }
    }

    private fun saveImage(request: RecordedRequest): MockResponse {
        backend.signedIn(request) ?: return notSignedIn()
        val base64 = gson.fromJson(request.body.readUtf8(), JsonObject::class.java)
            ?.get("base64")?.asString
        if (base64.isNullOrEmpty()) return backend.error(400, BAD_REQUEST, "No image")
        val name = "image_${images.size + 1}.jpg"
        images[IMAGE_FOLDER + name] = base64
        return backend.json(200, mapOf("folder" to IMAGE_FOLDER, "name" to name))
    }

    private fun changeAvatar(request: RecordedRequest): MockResponse {
        val member = backend.signedIn(request) ?: return notSignedIn()
        val avatar = gson.fromJson(request.body.readUtf8(), JsonObject::class.java)
            ?.get("avatar")?.asString
        if (avatar == null || !images.containsKey(avatar)) return backend.error(404, BackendStandIn.NOT_FOUND, "No such image")
        avatars[member.username] = avatar
        return backend.json(200, mapOf("value" to backend.url + avatar))
    }

    private fun saveManualWeighing(request: RecordedRequest): MockResponse {
        val member = backend.signedIn(request) ?: return notSignedIn()
        val idMember = MANUAL_WEIGHING.find(request.requestUrl!!.encodedPath)!!.groupValues[1].toInt()
        if (idMember != member.idUser) return notSignedIn()
        val body = gson.fromJson(request.body.readUtf8(), JsonObject::class.java)
        body.addProperty("id", nextWeighingId.incrementAndGet().toString())
        manualWeighings.getOrPut(member.username) { CopyOnWriteArrayList() }.add(body)
        // the member's last weighing (GET .../weight/current, DiaryBackend) is now this one
        backend.diary.addWeighing(member.username, currentWeight(body))
        // and the height sent is the member's (their personal data, GET .../personal-data and the settings)
        member.settings.personalData?.let { data ->
            member.settings = member.settings.copy(personalData = data.copy(measurements = data.measurements.copy(height = body["height"].asDouble)))
        }
        return MockResponse().setResponseCode(200)
    }

    private fun currentWeight(weighing: JsonObject) =
        CurrentWeightData(weighing["weight"].asDouble, weighing["bodyFat"]?.asDouble ?: 0.0, weighing["muscle"]?.asDouble ?: 0.0)

    private fun saveProWeighing(request: RecordedRequest): MockResponse {
        val member = backend.signedIn(request) ?: return notSignedIn()
        val idMember = SAVE_PRO_WEIGHING.find(request.requestUrl!!.encodedPath)!!.groupValues[1].toInt()
        if (idMember != member.idUser) return notSignedIn()
        val body = gson.fromJson(request.body.readUtf8(), JsonObject::class.java)
        body.addProperty("id", nextWeighingId.incrementAndGet().toString())
        proWeighings.getOrPut(member.username) { CopyOnWriteArrayList() }.add(body)
        return MockResponse().setResponseCode(200)
    }

    /** A classic scale's weighing: the member's access token and centre travel in the body. */
    private fun saveScaleWeighing(request: RecordedRequest): MockResponse {
        val body = gson.fromJson(request.body.readUtf8(), JsonObject::class.java)
        val member = backend.signedIn(request)
            ?: body?.get("accessToken")?.asString?.let { backend.sessions[it] }
            ?: return notSignedIn()
        val weighing = body["weightMeasurements"]?.asJsonObject
            ?: return backend.error(400, BAD_REQUEST, "No weighing")
        weighing.add("centerId", body["centerId"])
        scaleWeighings.getOrPut(member.username) { CopyOnWriteArrayList() }.add(weighing)
        return MockResponse().setResponseCode(200)
    }

    /** One of the member's pro weighings, as the scale sent it. */
    private fun proWeighing(request: RecordedRequest, id: String): MockResponse {
        val member = backend.signedIn(request) ?: return notSignedIn()
        val weighing = proWeighings[member.username].orEmpty().firstOrNull { it["id"].asString == id }
            ?: return backend.error(404, BackendStandIn.NOT_FOUND, "No such weighing")
        return MockResponse().setResponseCode(200).setHeader("Content-Type", "application/json").setBody(weighing.toString())
    }

    /**
     * The member's weighings as history entries (WeightUnitData): those entered by hand (type 5, the
     * day entered), then the pro scale's (type 8, the scale's date).
     */
    private fun weightHistory(request: RecordedRequest): MockResponse {
        val member = backend.signedIn(request) ?: return notSignedIn()
        val history = manualWeighings[member.username].orEmpty().map { weighing ->
            val date = weighing["birthdate"]?.asString.orEmpty().take(10) + "T00:00:00"
            mapOf(
                "id" to weighing["id"].asString,
                "weight" to weighing["weight"]?.asDouble,
                "massFat" to weighing["bodyFat"]?.asDouble,
                "massMuscle" to weighing["muscle"]?.asDouble,
                "water" to weighing["waterPercentage"]?.asDouble,
                "dateScale" to date,
                "dateScaleUTC" to date,
                "weighingType" to MANUAL_WEIGHING_TYPE
            )
        } + proWeighings[member.username].orEmpty().map { weighing ->
            val date = weighing["dateScale"]?.asString
            mapOf(
                "id" to weighing["id"].asString,
                "weight" to weighing["weight"]?.asDouble,
                "massFat" to weighing["bfr"]?.asDouble,
                "massMuscle" to weighing["musleMass"]?.asDouble,
                "adiposity" to weighing["uvi"]?.asDouble,
                "water" to weighing["vwc"]?.asDouble,
                "tmb" to weighing["bmr"]?.asDouble,
                "imc" to weighing["bmi"]?.asDouble,
                "dateScale" to date,
                "dateScaleUTC" to date,
                "weighingType" to PRO_WEIGHING_TYPE
            )
        }
        return backend.json(200, mapOf("history" to history))
    }

    private fun removeWeighing(request: RecordedRequest, id: String): MockResponse {
        val member = backend.signedIn(request) ?: return notSignedIn()
        val weighing = (manualWeighings[member.username].orEmpty() + proWeighings[member.username].orEmpty())
            .firstOrNull { it["id"].asString == id }
            ?: return backend.error(404, BackendStandIn.NOT_FOUND, "No such weighing")
        // a weighing entered by hand deleted is no longer the member's last weighing (GET .../weight/current)
        if (manualWeighings[member.username]?.remove(weighing) == true) backend.diary.removeWeighing(member.username, currentWeight(weighing))
        proWeighings[member.username]?.remove(weighing)
        return MockResponse().setResponseCode(200)
    }

    private fun registerDevice(request: RecordedRequest): MockResponse {
        val member = backend.signedIn(request) ?: return notSignedIn()
        val deviceId = gson.fromJson(request.body.readUtf8(), JsonObject::class.java)?.get("deviceId")?.asString
            ?: return backend.error(400, BAD_REQUEST, "No device id")
        devices[deviceId] = member.username
        return MockResponse().setResponseCode(200)
    }

    private fun saveDays(request: RecordedRequest, deviceId: String): MockResponse {
        val member = backend.signedIn(request) ?: return notSignedIn()
        if (devices[deviceId] != member.username) return backend.error(404, UNKNOWN_DEVICE, "Unknown device")
        val days = deviceDays.getOrPut(deviceId) { ConcurrentHashMap() }
        gson.fromJson(request.body.readUtf8(), JsonArray::class.java).forEach {
            val day = it.asJsonObject
            days[day["day"].asString] = day
        }
        return MockResponse().setResponseCode(200)
    }

    /** The last day the device sent, and the last one before today (a day synced whole); none for a device with no days. */
    private fun lastSync(request: RecordedRequest, deviceId: String): MockResponse {
        backend.signedIn(request) ?: return notSignedIn()
        val days = deviceDays[deviceId]?.keys.orEmpty().sorted()
        val today = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ROOT).format(java.util.Date())
        return backend.json(200, mapOf("lastSyncDate" to days.lastOrNull(), "completeSyncDate" to days.lastOrNull { it < today }))
    }

    private fun notSignedIn() = backend.error(401, BackendStandIn.NOT_SIGNED_IN, "Session expired")

    companion object {
        const val BAD_REQUEST = 1400
        /** The code the sync reads as "device unknown": it registers a new one. */
        const val UNKNOWN_DEVICE = -1
        private val DEVICE_DAYS = Regex("/health/devices/([^/]+)/days$")
        private val LAST_SYNC = Regex("/health/devices/([^/]+)/last-sync$")
        const val IMAGE_FOLDER = "images/avatars/"
        private val MANUAL_WEIGHING = Regex("/members/(\\d+)/weighings/manual$")
        private val WEIGHT_HISTORY = Regex("/members/(\\d+)/weight-history$")
        private val WEIGHT_HISTORY_REGISTRY = Regex("/members/(\\d+)/weight-history/([^/]+)$")
        /** The weighing type the history gives a weighing entered by hand (one the member may delete). */
        const val MANUAL_WEIGHING_TYPE = 5
        private val SAVE_PRO_WEIGHING = Regex("/members/(\\d+)/weighings/pro$")
        private val PRO_WEIGHING = Regex("/members/weighings/pro/([^/]+)$")
        /** The weighing type the history gives a pro scale's weighing (its detail is the pro detail). */
        const val PRO_WEIGHING_TYPE = 8
    }
}
