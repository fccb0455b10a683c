/*
 * Declares the Koin module that builds the HTTP stack and the remote APIs of the app. One
 * OkHttpClient with its interceptor chain feeds a single Retrofit, whose base URL comes from the
 * parameters of its first resolution. Many API definitions create their interface from a Retrofit,
 * either passed in by the caller or taken from the graph. The rest build an
 * AppRemoteServicesBundle with a fixed base URL for each service and return one of its properties.
 * Every API definition is a factory, so each injection yields a new instance.
 */
package app.api2

import app.network.api.AdsApi
import app.network.api.BasculeConfigApi
import app.network.api.CentersApi
import app.network.api.ChangePasswordApi
import app.network.api.ContactDetailsApi
import network.ExternalContentApi
import app.network.api.HealthGraphicsPermissionApi
import app.network.api.HealthTestApi
import app.network.api.LogoutApi
import app.network.api.LoginApi
import app.network.api.LopdPushNotificationApi
import app.network.api.OptionsMenuApi
import app.network.api.PasswordApi
import app.network.api.PersonalDataApi
import app.network.api.PushNotificationApi
import app.network.api.RawResponseApi
import app.network.api.RegisterTokenApi
import app.network.api.ResetPasswordApi
import app.network.api.ScheduleTaskApi
import app.network.api.VirtualClassApi
import api.JsonBookingService
import api.BookingService
import api.CalendarService
import api.DeleteResourceService
import api.FavoriteActivitiesService
import api.AssignFavoriteActivitiesService
import api.MapsAndPlacesService
import api.PostRequestService
import api.ReservationHistoryService
import api.WaitingListService
import app.api.LanguageApi
import app.api.PermissionApi
import app.api.ResourceApi
import app.home.api.AssistantProgressService
import app.home.api.CurrentWeightService
import app.home.api.DiaryActivityService
import app.home.api.WorkoutResumeService
import app.network.QrDynamicApi
import app.network2.RegisterApi
import app.rewards.api.RewardsApi
import app.wallet.network.WalletApi
import app.diet.network.DietApi
import app.chat.network.ChatApi
import app.chat.network.ScheduledVideoCallApi
import app.chat.network.VideoCallApi
import app.profile.api.ProfileImageApi
import api.training.routines.RoutineApi
import healthservice.MeasurementsApi
import healthservice.SyncDataApi
import profile.api.ProfileAvatarApi
import app.network.api.LoyaltyApi
import polls.PollsApi
import notifications.NotificationsHistoryApi
import questionnaire.QuestionnaireApi
import questionnaire.QuestionApi
import induction.InductionQuestionnaireApi
import planning.PlanningApi
import planning.EditSeriesApi
import planning.HistoricalApi
import planning.AddOrReplaceApi
import planning.PlanningCalendarApi
import attendance.ScanQrClubApi
import attendance.ScanQrAttendanceApi
import attendance.MachineApi
import app.shop.ShopService
import customapp.CustomAppApi
import workout.WorkoutApi
import remote.AppRemoteServicesBundle
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

val networkModule = module {
    // The caller supplies the base URL as a String parameter, and the bundle's other constructor
    // argument is read from the same parameters, so both must be passed when resolving this
    // definition.
    factory<AppRemoteServicesBundle> { params ->
        val baseUrl = params.get<String>()
        AppRemoteServicesBundle(params.get(), baseUrl)
    }

    // OkHttp runs application interceptors in the order they were added. The cache header is
    // therefore set first, the logger sees the rewritten request, and the redirect interceptor
    // handles it last before the network. A new client is built on every resolution.
    factory<OkHttpClient> {
        OkHttpClient.Builder()
            .addInterceptor(ConnectivityCacheInterceptor(androidContext()))
            .addInterceptor(get<HttpLoggingInterceptor>())
            .addInterceptor(BackendRedirectInterceptor())
            .build()
    }
    factory<HttpLoggingInterceptor> { HttpLoggingInterceptor() }

    // As a single, this Retrofit is created once: the base URL String passed with its first
    // resolution is kept, later parameters are ignored, and resolving it first without a String
    // fails. Retrofit tries converters in the order added, so String and primitive bodies go
    // through the scalars converter as plain text before JSON is tried. The JSON decoder skips
    // unknown keys and treats absent nullable fields as null. Where a default exists, it replaces
    // nulls and unknown enum values with the property's default.
    single<Retrofit> { params ->
        Retrofit.Builder()
            .baseUrl(params.get<String>())
            .client(get<OkHttpClient>())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(
                Json{ ignoreUnknownKeys = true; explicitNulls = false; coerceInputValues = true }
                    .asConverterFactory("application/json; charset=UTF8".toMediaType())
            )
            .build()
    }

    // These factories take the Retrofit from the caller's parameters rather than from the graph,
    // so the caller decides which instance, and therefore which base URL, backs each API.
    factory<LoginApi> { params -> params.get<Retrofit>().create(LoginApi::class.java) }
    factory<BasculeConfigApi> { params -> params.get<Retrofit>().create(BasculeConfigApi::class.java) }
    factory<CentersApi> { params -> params.get<Retrofit>().create(CentersApi::class.java) }
    factory<ResetPasswordApi> { params -> params.get<Retrofit>().create(ResetPasswordApi::class.java) }
    factory<PasswordApi> { params -> params.get<Retrofit>().create(PasswordApi::class.java) }
    factory<PushNotificationApi> { params -> params.get<Retrofit>().create(PushNotificationApi::class.java) }

    factory<PersonalDataApi> { params -> params.get<Retrofit>().create(PersonalDataApi::class.java) }
    factory<ChangePasswordApi> { params -> params.get<Retrofit>().create(ChangePasswordApi::class.java) }
    factory<LopdPushNotificationApi> { params -> params.get<Retrofit>().create(LopdPushNotificationApi::class.java) }
    factory<RawResponseApi> { params -> params.get<Retrofit>().create(RawResponseApi::class.java) }
    factory<LanguageApi> { params -> params.get<Retrofit>().create(LanguageApi::class.java) }
    factory<LogoutApi> { params -> params.get<Retrofit>().create(LogoutApi::class.java) }

    // From here the bundle's first argument comes from the caller's parameters and each service
    // fixes its own base URL. Assistant progress and current weight share one base URL, yet each
    // resolution still builds its own bundle.
    factory<AssistantProgressService> { params ->
        AppRemoteServicesBundle(params.get(), "https://app-assistant.gymapp.example/assistant-progress_service/v2/").assistantProgressService
    }
    factory<DiaryActivityService> { params ->
        AppRemoteServicesBundle(params.get(), "https://app-central.gymapp.example/app-task_service/v2/").diaryActivityService
    }
    factory<WorkoutResumeService> { params ->
        AppRemoteServicesBundle(params.get(), "https://app-assistant.gymapp.example/r-progress_service/v2/").workoutResumeService
    }
    factory<CurrentWeightService> { params ->
        AppRemoteServicesBundle(params.get(), "https://app-assistant.gymapp.example/assistant-progress_service/v2/").currentWeightService
    }

    // This group follows the same pattern: a Retrofit must be passed as a resolution parameter.
    factory<RegisterTokenApi> { params -> params.get<Retrofit>().create(RegisterTokenApi::class.java) }
    factory<SyncDataApi> { params -> params.get<Retrofit>().create(SyncDataApi::class.java) }
    factory<HealthGraphicsPermissionApi> { params -> params.get<Retrofit>().create(HealthGraphicsPermissionApi::class.java) }
    factory<MeasurementsApi> { params -> params.get<Retrofit>().create(MeasurementsApi::class.java) }
    factory<HealthTestApi> { params -> params.get<Retrofit>().create(HealthTestApi::class.java) }
    factory<VirtualClassApi> { params -> params.get<Retrofit>().create(VirtualClassApi::class.java) }
    factory<AdsApi> { params -> params.get<Retrofit>().create(AdsApi::class.java) }
    // These two delegate to provider objects that fetch Retrofit from the scope and ignore the
    // parameters, unlike the factories just above.
    factory<OptionsMenuApi>(definition = OptionsMenuApiProvider)
    factory<ContactDetailsApi>(definition = ContactDetailsCenterApiProvider)

    // Without a params lambda, get() resolves the bundle's first argument from the Koin graph
    // instead of from call parameters. Only the base URL and the property read differ between
    // these definitions.
    factory<QuestionnaireApi> { AppRemoteServicesBundle(params = get(), baseUrl = "https://bo-api.gymapp.example/").questionnaire }
    factory<InductionQuestionnaireApi> { AppRemoteServicesBundle(params = get(), baseUrl = "https://bo-api.gymapp.example/").inductionLeaderQuestionnaire }
    factory<DietApi> { AppRemoteServicesBundle(params = get(), baseUrl = "https://app-nutrition.gymapp.example/nutrition_manager/v2/").dietApi }
    factory<QuestionApi> { AppRemoteServicesBundle(params = get(), baseUrl = "https://app-assistant.gymapp.example/assistant-questionnaires_service/v2/").questionService }

    // Calendar, favourite assignment, bookings, reservation history and scheduled video calls
    // share one booking base URL. Each still gets a separate bundle per resolution.
    factory<CalendarService> { 
        AppRemoteServicesBundle(params = get(), baseUrl = "https://app-booking.gymapp.example/booking_manager/v3/").calendarAppService 
    }
    factory<MapsAndPlacesService> { 
        AppRemoteServicesBundle(params = get(), baseUrl = "https://app-central.gymapp.example/api-booking_service/v1/").mapsAndPlacesService 
    }
    factory<FavoriteActivitiesService> { 
        AppRemoteServicesBundle(params = get(), baseUrl = "https://app-booking.gymapp.example/api-plannings_service/v2/").favoriteActivitiesService 
    }
    factory<DeleteResourceService> { 
        AppRemoteServicesBundle(params = get(), baseUrl = "https://app-booking.gymapp.example/api-plannings_service/v2/").deleteResourceService 
    }
    factory<AssignFavoriteActivitiesService> { 
        AppRemoteServicesBundle(params = get(), baseUrl = "https://app-booking.gymapp.example/booking_manager/v3/").assignFavoriteActivitiesService 
    }
    factory<JsonBookingService> { 
        AppRemoteServicesBundle(params = get(), baseUrl = "https://app-contactcenter.gymapp.example/app-contactcenter_service/v2/").jsonBookingService 
    }
    factory<BookingService> { 
        AppRemoteServicesBundle(params = get(), baseUrl = "https://app-booking.gymapp.example/booking_manager/v3/").bookingService 
    }
    factory<ReservationHistoryService> { 
        AppRemoteServicesBundle(params = get(), baseUrl = "https://app-booking.gymapp.example/booking_manager/v3/").reservationHistoryService 
    }
    factory<PostRequestService> { 
        AppRemoteServicesBundle(params = get(), baseUrl = "https://app-central.gymapp.example/api-cbboss_service/v2/").postRequest 
    }
    // Taking the Retrofit single from the graph without parameters works only after it has been
    // created with a base URL. Otherwise the String lookup in its definition fails. PermissionApi
    // and ExternalContentApi below rely on the same condition.
    factory<PlanningApi> { get<Retrofit>().create(PlanningApi::class.java) }
    factory<RoutineApi> { AppRemoteServicesBundle(params = get(), baseUrl = "https://app-assistant.gymapp.example/assistant-routine_service/v2/").routineApi }
    factory<PermissionApi> { get<Retrofit>().create(PermissionApi::class.java) }
    // Loyalty and shop share a base URL, as do the two attendance APIs further down.
    factory<LoyaltyApi> { AppRemoteServicesBundle(get(), "https://app-loyalty.gymapp.example/loyalty_service/v2/").loyaltyApi }
    factory<WalletApi> { AppRemoteServicesBundle(get(), "https://app-payments.gymapp.example/api-payments_service/v2/").walletApi }
    factory<ScheduleTaskApi> { AppRemoteServicesBundle(get(), "https://app-central.gymapp.example/app-task_service/v2/").scheduleTaskApi }
    factory<ExternalContentApi> { get<Retrofit>().create(ExternalContentApi::class.java) }
    factory<ScanQrClubApi> { AppRemoteServicesBundle(params = get(), baseUrl = "https://bo-api.gymapp.example/gym_api/v1/staff/equipment/session/").scanQrClubApi }
    factory<RegisterApi> { AppRemoteServicesBundle(params = get(), baseUrl = "https://bo-api.gymapp.example/gym_api/v1/noauth/").registerApi }
    // These providers read Retrofit from the scope, like the options-menu and contact-details
    // definitions, so the same creation-order condition applies.
    factory<PollsApi>(definition = PollsApiProvider)
    factory<NotificationsHistoryApi>(definition = NotificationsHistoryApiProvider)
    // The four planning-manager APIs read different properties of bundles built with one shared
    // base URL.
    factory<EditSeriesApi> { AppRemoteServicesBundle(params = get(), baseUrl = "https://app-plannings.gymapp.example/planning_manager/v2/").editSeriesApi }
    factory<HistoricalApi> { AppRemoteServicesBundle(params = get(), baseUrl = "https://app-plannings.gymapp.example/planning_manager/v2/").historicalApi }
    factory<AddOrReplaceApi> { AppRemoteServicesBundle(params = get(), baseUrl = "https://app-plannings.gymapp.example/planning_manager/v2/").addOrReplaceApi }
    factory<PlanningCalendarApi> { AppRemoteServicesBundle(params = get(), baseUrl = "https://app-plannings.gymapp.example/planning_manager/v2/").calendarApi }
    factory<ProfileAvatarApi> { AppRemoteServicesBundle(get(), "https://bo-api.gymapp.example/").profileAvaterApi }
    factory<ShopService> { AppRemoteServicesBundle(params = get(), baseUrl = "https://app-loyalty.gymapp.example/loyalty_service/v2/").shopApi }
    factory<ChatApi> { AppRemoteServicesBundle(get(), "https://app-connect.gymapp.example/app-court_service/v2/").chatApi }
    factory<ScanQrAttendanceApi> { AppRemoteServicesBundle(params = get(), baseUrl = "https://app-attendance.gymapp.example/app-attendance_service/v3/").scanQrAttendanceApi }
    factory<VideoCallApi> { AppRemoteServicesBundle(get(), "https://staging-video.gymapp.example/").videoCallApi }
    factory<ResourceApi> { AppRemoteServicesBundle(get(), "https://bo-api.gymapp.example/").deleteAccountApi }
    factory<WaitingListService> { AppRemoteServicesBundle(params = get(), baseUrl = "https://app-contactcenter.gymapp.example/app-contactcenter_service/v2/").waitingListService }
    factory<RewardsApi> { AppRemoteServicesBundle(params = get(), baseUrl = "https://app-branding.gymapp.example/branding_service/v1/").rewardsApi }
    factory<ScheduledVideoCallApi> { AppRemoteServicesBundle(get(), "https://app-booking.gymapp.example/booking_manager/v3/").scheduledVideoCallApi }
    factory<CustomAppApi> { AppRemoteServicesBundle(get(), "https://app-branding.gymapp.example/branding_service/v1/").customAppApi }
    factory<ProfileImageApi> { AppRemoteServicesBundle(get(), "https://app-face.gymapp.example/face_recognition_service/v1/").faceRecognizeApi }
    factory<WorkoutApi> { AppRemoteServicesBundle(get(), "https://app-notifications.gymapp.example/push_notifications_service/v2/").workoutV2Api }
    factory<MachineApi> { AppRemoteServicesBundle(get(), "https://app-attendance.gymapp.example/app-attendance_service/v3/").machineApi }
    // Each bundle-based definition constructs a whole AppRemoteServicesBundle only to return a
    // single property of it.
    factory<QrDynamicApi> { AppRemoteServicesBundle(get(), "https://bo-api.gymapp.example/").evleRixDynamicClubApi }
}
