/*
 * Replaces the gym's backend (the members, login and branding services behind the
 * *.gymapp.example base URLs), which cannot be reached here. An in-process HTTP server on this
 * machine that keeps its members, centres, sessions and branding in memory and answers the
 * start path's calls from them: log in (members/login), the accounts of stored tokens
 * (login/accounts), the member's settings (members/settings), the member's centres
 * (members/{id}/centers) and the app customization (custom-app). Paths are matched on their
 * ending, so any base URL path in front of them works.
 */
package stubs.backend

import app.api2.BackendRedirectInterceptor
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.zalnerix.common.entities.api.CentersData
import com.zalnerix.common.entities.api.ErrorData
import com.zalnerix.common.entities.api.NotificationsDataSettings
import com.zalnerix.common.entities.api.PersonalData
import com.zalnerix.common.entities.api.PersonalMeasurements
import com.zalnerix.common.entities.api.SettingsData
import com.zalnerix.common.entities.api.TermsData
import com.zalnerix.common.entities.api.User
import com.zalnerix.common.entities.api.customapp.AppearanceDto
import com.zalnerix.common.entities.api.customapp.CustomAppDto
import com.zalnerix.common.entities.api.login.LoginAccountsItem
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

class BackendStandIn {

    internal class Member(
        val idUser: Int,
        val username: String,
        var password: String,
        val name: String,
        val lastname: String,
        val centers: List<CentersData>,
        var settings: SettingsData
    )

    private val server = MockWebServer()
    private val gson = Gson()
    private val nextId = AtomicInteger(1)
    internal val members = ConcurrentHashMap<String, Member>()

    /** The induction assistant's calls: onboarding tasks and their slots. */
    val induction = InductionBackend(this)

    /** The induction questionnaire's calls: the form and the answers sent. */
    val questionnaires = QuestionnaireBackend(this)

    /** The booking manager's calls. */
    val booking = BookingBackend(this)

    /** The booking manager's hub (SignalR): the member's open connections told of bookings. */
    val bookingHub = BookingHubBackend(this)
    internal val sessions = ConcurrentHashMap<String, Member>()
    private val centers = mutableListOf<CentersData>()

    @Volatile
    private var customApp = CustomAppDto()

    /** The server's root, e.g. http://localhost:41234/ (set once started). */
    val url: String get() = server.url("/").toString()

    /**
     * Starts the server on a free local port and, with [redirectApp], sets the tgcustom.backend
     * property so that the app's OkHttp clients send every request here.
     */
    fun start(redirectApp: Boolean = true): BackendStandIn {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = answer(request)
        }
        server.start()
        if (redirectApp) System.setProperty(BackendRedirectInterceptor.PROPERTY, url)
        return this
    }

    fun stop() {
        if (System.getProperty(BackendRedirectInterceptor.PROPERTY) == url) {
            System.clearProperty(BackendRedirectInterceptor.PROPERTY)
        }
        server.shutdown()
    }

    /** Adds a centre of the gym; it is listed to members not signed in yet. */
    fun addCenter(id: Int, name: String): CentersData =
        CentersData(id, name).also { synchronized(centers) { centers.add(it) } }

    /**
     * Adds a member who can log in with [username] and [password] and belongs to [memberCenters]
     * (all centres added so far when empty). Returns the member's id.
     */
    fun addMember(
        username: String,
        password: String,
        name: String = username,
        lastname: String = "",
        memberCenters: List<CentersData> = emptyList(),
        settings: SettingsData = SettingsData(terms = TermsData(isAcceptedLOPD = true))
    ): Int {
        val id = nextId.getAndIncrement()
        val own = memberCenters.ifEmpty { synchronized(centers) { centers.toList() } }
        // the settings carry the member's personal data: the name given here unless the settings hold it
        val personal = settings.personalData ?: PersonalData(name, lastname, username, null, 0, PersonalMeasurements(0.0, 0.0), userName = username)
        members[username] = Member(id, username, password, name, lastname, own, settings.copy(center = own.firstOrNull(), personalData = personal))
        return id
    }

    /** Sets the colours the custom-app call answers (none: the app keeps its own). */
    fun setAppearance(primaryColor: String?, buttonTextColor: String?) {
        customApp = customApp.copy(appearance = AppearanceDto(primaryColor, buttonTextColor))
    }

    /** Sets the sections and names the custom-app call answers (start, center, profile, chat); the colours stay setAppearance's. */
    fun setCustomApp(customization: CustomAppDto) {
        customApp = customization.copy(appearance = customApp.appearance)
    }

    private fun answer(request: RecordedRequest): MockResponse {
        val path = request.requestUrl?.encodedPath ?: return error(404, NOT_FOUND, "No path")
        val method = request.method
        return when {
            method == "POST" && path.endsWith("/login/accounts") -> accounts(request)
            method == "POST" && path.endsWith("/login") -> login(request)
            method == "GET" && path.endsWith("/members/settings") -> settings(request)
            method == "GET" && CENTERS_PATH.containsMatchIn(path) ->
                memberCenters(CENTERS_PATH.find(path)!!.groupValues[1].toInt())
            method == "GET" && path.endsWith("/custom-app") ->
                json(200, customApp)
            else -> parts.firstNotNullOfOrNull { it(request) } ?: error(404, NOT_FOUND, "No such call: $method $path")
        }
    }

    /** The training part's routines and assignments (TrainingBackend). */
    val training = TrainingBackend(this)

    /** The polls: addPoll puts a member's active poll in, answers holds what was sent. */
    val polls = PollsBackend(this)

    /** The profile's calls: avatar upload, manual weighing (what the app sent is kept there). */
    val profile = ProfileBackend(this)

    /** The diet calls and the data they start from. */
    val diet = DietBackend(this)

    /** The health tests and the results they start from. */
    val healthTests = HealthTestBackend(this)

    /** The diary tab: its add/set calls put a member's day in. */
    val diary = DiaryBackend(this)

    /** The task service's calls: external activities and staff-assigned appointments. */
    val taskService = TaskServiceBackend(this)

    /** The notification history and push tokens. */
    val notifications = NotificationsBackend(this)

    /** The chat token call and the conversations to start from. */
    val chat = ChatBackend(this)

    /** The video calls waiting for the members. */
    val videoCalls = VideoCallBackend(this)

    /** The my-centre tab: the centres' contact details and the members' partner apps. */
    val center = CenterBackend(this)

    /** The login screens' calls: password reset and change, the terms screen's answers. */
    val login = LoginBackend(this)

    /** The sign-up: the centres open to it (addCenter) and the members it adds. */
    val signUp = SignUpBackend(this)

    /** The settings' account calls: delete, password, data download, languages. */
    val accountSettings = AccountSettingsBackend(this)

    /** The workout engine's calls: workouts, sessions sent, own workouts, machines. */
    val workouts = WorkoutBackend(this)

    /** The self-assigned list: the workout templates and the self-training routines (addRoutine). */
    val selfAssigned = SelfAssignedBackend(this)

    /** An exercise's history: the series a member did of it (addHistoricalSerie). */
    val exerciseHistory = ExerciseHistoryBackend(this)

    /** The calls of the feature parts: each answers the requests that are its own, null for others. */
    private val parts: List<(RecordedRequest) -> MockResponse?> = listOf(
        polls::answer,
        induction::answer,
        questionnaires::answer,
        booking::answer,
        bookingHub::answer,
        training::answer,
        profile::answer,
        diet::answer,
        healthTests::answer,
        QrBackend(this)::answer,
        WalletBackend(this)::answer,
        login::answer,
        diary::answer,
        VirtualClassesBackend(this)::answer,
        taskService::answer,
        notifications::answer,
        chat::answer,
        videoCalls::answer,
        center::answer,
        RewardsBackend(this)::answer,
        FaceRecognitionBackend(this)::answer,
        signUp::answer,
        LoginBackend(this)::answer,
        workouts::answer,
        ShopBackend(this)::answer,
        selfAssigned::answer,
        exerciseHistory::answer,
        accountSettings::answer,
    )

    private fun login(request: RecordedRequest): MockResponse {
        val user = gson.fromJson(request.body.readUtf8(), User::class.java)
        val member = members[user?.username ?: ""]
        if (member == null || member.password != user.password) {
            return error(401, WRONG_CREDENTIALS, "Incorrect user or password")
        }
        val token = UUID.randomUUID().toString()
        sessions[token] = member
        return json(200, listOf(item(member, token)))
    }

    private fun accounts(request: RecordedRequest): MockResponse {
        val tokens = JsonParser.parseString(request.body.readUtf8()).asJsonArray.map { it.asString }
        return json(200, tokens.mapNotNull { token -> sessions[token]?.let { item(it, token) } })
    }

    private fun settings(request: RecordedRequest): MockResponse {
        val member = signedIn(request) ?: return error(401, NOT_SIGNED_IN, "Session expired")
        if (member.username in login.unverifiedEmails) return error(403, LoginBackend.EMAIL_NOT_VERIFIED, "Email not verified")
        val centerId = request.getHeader("x-idcenter")?.toIntOrNull()
        val center = member.centers.firstOrNull { it.id == centerId } ?: member.settings.center
        // a push of the member's history still unread is the settings' pending notification (NotificationsBackend keeps the read marks);
        // the notification preference is the one the member last sent (LoginBackend)
        val pending = NotificationsDataSettings(notifications.pushesOf(member.username).any { !it.isRead },
            login.notificationsWanted[member.idUser] ?: member.settings.notifications.wantPreference)
        return json(200, member.settings.copy(center = center, notifications = pending))
    }

    private fun memberCenters(idMember: Int): MockResponse {
        val member = members.values.firstOrNull { it.idUser == idMember }
        return json(200, member?.centers ?: synchronized(centers) { centers.toList() })
    }

    internal fun signedIn(request: RecordedRequest): Member? =
        request.getHeader("Authorization")?.removePrefix("Bearer ")?.let { sessions[it] }

    private fun item(member: Member, token: String) = LoginAccountsItem(
        member.idUser, member.name, member.lastname, null, token, member.centers, "es"
    )

    internal fun json(code: Int, body: Any): MockResponse = MockResponse()
        .setResponseCode(code)
        .setHeader("Content-Type", "application/json; charset=utf-8")
        .setBody(gson.toJson(body))

    internal fun error(code: Int, errorCode: Int, message: String) = json(code, ErrorData(errorCode, message))

    companion object {
        /** ErrorData codes the stand-in answers. */
        const val WRONG_CREDENTIALS = 1001
        const val NOT_SIGNED_IN = 1002
        const val NOT_FOUND = 1404

        private val CENTERS_PATH = Regex("/members/(\\d+)/centers$")
    }
}
