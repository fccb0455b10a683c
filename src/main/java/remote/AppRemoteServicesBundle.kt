/*
 * Builds one Retrofit for a single backend host and exposes each remote service interface as a
 * property created from it. The Retrofit is assembled when the bundle is constructed. No service
 * proxy exists until its property is first read, and from then on that property keeps returning
 * the same proxy. All services share the one client, converter and call adapter, so a change to
 * the builder affects every one of them. Two bundles on the same host build separate Retrofits and
 * proxies.
 */
package remote

import api.AssignFavoriteActivitiesService
import api.BookingService
import api.CalendarService
import api.DeleteResourceService
import api.FavoriteActivitiesService
import api.JsonBookingService
import api.MapsAndPlacesService
import api.PostRequestService
import api.ReservationHistoryService
import api.WaitingListService
import api.training.routines.RoutineApi
import app.api.ResourceApi
import app.chat.network.ChatApi
import app.chat.network.ScheduledVideoCallApi
import app.chat.network.VideoCallApi
import app.diet.network.DietApi
import app.home.api.AssistantProgressService
import app.home.api.CurrentWeightService
import app.home.api.DiaryActivityService
import app.home.api.WorkoutResumeService
import app.network.QrDynamicApi
import app.network.api.LoyaltyApi
import app.network.api.ScheduleTaskApi
import app.network2.RegisterApi
import app.profile.api.ProfileImageApi
import app.rewards.api.RewardsApi
import app.shop.ShopService
import app.wallet.network.WalletApi
import attendance.MachineApi
import attendance.ScanQrAttendanceApi
import attendance.ScanQrClubApi
import customapp.CustomAppApi
import http.CallAdapterFactory
import induction.InductionQuestionnaireApi
import okhttp3.OkHttpClient
import planning.AddOrReplaceApi
import planning.EditSeriesApi
import planning.HistoricalApi
import planning.PlanningCalendarApi
import profile.api.ProfileAvatarApi
import questionnaire.QuestionApi
import questionnaire.QuestionnaireApi
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import workout.WorkoutApi

/**
 * The remote services of one backend host: a Retrofit on [baseUrl] over the given client (Gson,
 * Deferred adapter, as RetrofitProvider), and each service created from it on first use.
 * networkModule builds one per lookup with the host of the service it returns.
 */
class AppRemoteServicesBundle(params: OkHttpClient, baseUrl: String) {
    /**
     * Built in the constructor, so a bad host fails on construction rather than on the first
     * request: Retrofit.Builder throws IllegalArgumentException when baseUrl cannot be parsed or
     * its path does not end in a slash. Call adapters and converters are kept in separate lists,
     * so adding the adapter first does not change how bodies are parsed.
     */
    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(params)
        .addCallAdapterFactory(CallAdapterFactory(0))
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    /**
     * Each property uses Kotlin's default lazy, which is synchronized, so concurrent first reads
     * still call retrofit.create only once per property. Retrofit checks the interface at that
     * point, so a bad service fails on its first read, not at construction.
     */
    val assistantProgressService: AssistantProgressService by lazy { retrofit.create(AssistantProgressService::class.java) }
    val diaryActivityService: DiaryActivityService by lazy { retrofit.create(DiaryActivityService::class.java) }
    val workoutResumeService: WorkoutResumeService by lazy { retrofit.create(WorkoutResumeService::class.java) }
    val currentWeightService: CurrentWeightService by lazy { retrofit.create(CurrentWeightService::class.java) }
    val questionnaire: QuestionnaireApi by lazy { retrofit.create(QuestionnaireApi::class.java) }
    val inductionLeaderQuestionnaire: InductionQuestionnaireApi by lazy { retrofit.create(InductionQuestionnaireApi::class.java) }
    val dietApi: DietApi by lazy { retrofit.create(DietApi::class.java) }
    /**
     * QuestionApi declares no request, so this proxy exposes no calls; reading it still creates
     * and caches it.
     */
    val questionService: QuestionApi by lazy { retrofit.create(QuestionApi::class.java) }
    val calendarAppService: CalendarService by lazy { retrofit.create(CalendarService::class.java) }
    val mapsAndPlacesService: MapsAndPlacesService by lazy { retrofit.create(MapsAndPlacesService::class.java) }
    val favoriteActivitiesService: FavoriteActivitiesService by lazy { retrofit.create(FavoriteActivitiesService::class.java) }
    val deleteResourceService: DeleteResourceService by lazy { retrofit.create(DeleteResourceService::class.java) }
    val assignFavoriteActivitiesService: AssignFavoriteActivitiesService by lazy { retrofit.create(AssignFavoriteActivitiesService::class.java) }
    val jsonBookingService: JsonBookingService by lazy { retrofit.create(JsonBookingService::class.java) }
    val bookingService: BookingService by lazy { retrofit.create(BookingService::class.java) }
    val reservationHistoryService: ReservationHistoryService by lazy { retrofit.create(ReservationHistoryService::class.java) }
    val postRequest: PostRequestService by lazy { retrofit.create(PostRequestService::class.java) }
    val routineApi: RoutineApi by lazy { retrofit.create(RoutineApi::class.java) }
    val loyaltyApi: LoyaltyApi by lazy { retrofit.create(LoyaltyApi::class.java) }
    val walletApi: WalletApi by lazy { retrofit.create(WalletApi::class.java) }
    val scheduleTaskApi: ScheduleTaskApi by lazy { retrofit.create(ScheduleTaskApi::class.java) }
    val scanQrClubApi: ScanQrClubApi by lazy { retrofit.create(ScanQrClubApi::class.java) }
    val registerApi: RegisterApi by lazy { retrofit.create(RegisterApi::class.java) }
    val editSeriesApi: EditSeriesApi by lazy { retrofit.create(EditSeriesApi::class.java) }
    val historicalApi: HistoricalApi by lazy { retrofit.create(HistoricalApi::class.java) }
    val addOrReplaceApi: AddOrReplaceApi by lazy { retrofit.create(AddOrReplaceApi::class.java) }
    val calendarApi: PlanningCalendarApi by lazy { retrofit.create(PlanningCalendarApi::class.java) }
    val profileAvaterApi: ProfileAvatarApi by lazy { retrofit.create(ProfileAvatarApi::class.java) }
    val shopApi: ShopService by lazy { retrofit.create(ShopService::class.java) }
    val chatApi: ChatApi by lazy { retrofit.create(ChatApi::class.java) }
    val scanQrAttendanceApi: ScanQrAttendanceApi by lazy { retrofit.create(ScanQrAttendanceApi::class.java) }
    val videoCallApi: VideoCallApi by lazy { retrofit.create(VideoCallApi::class.java) }
    /**
     * Holds the ResourceApi proxy under the name deleteAccountApi.
     */
    val deleteAccountApi: ResourceApi by lazy { retrofit.create(ResourceApi::class.java) }
    val waitingListService: WaitingListService by lazy { retrofit.create(WaitingListService::class.java) }
    val rewardsApi: RewardsApi by lazy { retrofit.create(RewardsApi::class.java) }
    val scheduledVideoCallApi: ScheduledVideoCallApi by lazy { retrofit.create(ScheduledVideoCallApi::class.java) }
    val customAppApi: CustomAppApi by lazy { retrofit.create(CustomAppApi::class.java) }
    /**
     * Holds the ProfileImageApi proxy under the name faceRecognizeApi.
     */
    val faceRecognizeApi: ProfileImageApi by lazy { retrofit.create(ProfileImageApi::class.java) }
    val workoutV2Api: WorkoutApi by lazy { retrofit.create(WorkoutApi::class.java) }
    val machineApi: MachineApi by lazy { retrofit.create(MachineApi::class.java) }
    /**
     * A new service is added the same way, as a lazy property over this retrofit, and shares its
     * client and adapters.
     */
    val evleRixDynamicClubApi: QrDynamicApi by lazy { retrofit.create(QrDynamicApi::class.java) }
}
