/*
 * Declares one Koin module. Its four singles form the HTTP stack, and its factories hand out the
 * app's API interfaces. Looking up an interface runs its definition, which may in turn pull the
 * Retrofit single. Singles are built on first use and then shared. Each factory lookup runs its
 * definition again. Koin resolves every get when it is called, so the order of declarations does
 * not limit what can depend on what.
 */
package app.api2

import api.AssignFavoriteActivitiesService
import api.JsonBookingService
import api.PostRequestService
import app.api.BraveVanApi
import customapp.CustomAppApi
import healthservice.SyncDataApi
import healthservice.MeasurementsApi
import app.shop.ShopService
import app.network.api.CheckNotificationApi
import app.network.api.AdsApi
import app.network.api.BasculeConfigApi
import app.network.api.HealthTestApi
import app.network.api.LopdPushNotificationApi
import app.network.api.PersonalDataApi
import app.network.api.RawResponseApi
import app.network.api.ScheduleTaskApi
import app.qr.api.QrBodytoneApi
import attendance.MachineApi
import attendance.ScanQrAttendanceApi
import attendance.ScanQrClubApi
import induction.InductionQuestionnaireApi
import machine.QRLifefitnessApi
import network.ExternalContentApi
import notifications.NotificationsHistoryApi
import planning.AddOrReplaceApi
import planning.EditSeriesApi
import planning.HistoricalApi
import planning.PlanningApi
import planning.PlanningCalendarApi
import polls.PollsApi
import questionnaire.QuestionApi
import questionnaire.QuestionnaireApi
import training.TrainingApi
import api.ValidateAccessApi
import workout.WorkoutApi
import api.BookingService
import api.CalendarService
import api.FavoriteActivitiesService
import api.MapsAndPlacesService
import api.ReservationHistoryService
import api.DeleteResourceService
import api.WaitingListService
import app.api.LanguageApi
import app.api.PermissionApi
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
import app.network.api.CentersApi
import app.network.api.ChangePasswordApi
import app.network.api.ContactDetailsApi
import app.network.api.HealthGraphicsPermissionApi
import app.network.api.LoginApi
import app.network.api.LogoutApi
import app.network.api.LoyaltyApi
import app.network.api.OptionsMenuApi
import app.network.api.PasswordApi
import app.network.api.PushNotificationApi
import app.network.api.RegisterTokenApi
import app.network.api.ResetPasswordApi
import app.network.api.VirtualClassApi
import app.profile.api.ProfileImageApi
import app.rewards.api.RewardsApi
import app.wallet.network.WalletApi
import http.AuthInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.dsl.module
import profile.api.ProfileAvatarApi
import remote.SettingsApi
import retrofit2.Retrofit
import api.training.routines.RoutineApi
import app.network2.RegisterApi

/**
 * The Koin module that registers the app/api2 definition objects (the *ApiFactory objects read
 * NetworkModule.module): one AuthInterceptor, logging interceptor, OkHttpClient and Retrofit
 * (RetrofitProvider: base R.string.url_base_members, Deferred adapter, Gson), and each API built
 * from that Retrofit, so `get<LoginApi>()` needs no parameters. App registers this module, not
 * networkModule (whose Retrofit has no Deferred adapter), so each type has one definition here,
 * including those networkModule binds that no factory builds.
 */
object NetworkModule {
    /**
     * The val only collects definitions. Nothing is instantiated until the module is loaded into
     * Koin and a type is requested.
     */
    val module = module {
        // Because this is a single, Koin runs AuthInterceptorFactory.invoke once and keeps the
        // interceptor. The login and centre preferences it captures are the instances resolved at
        // that first call.
        single<AuthInterceptor>(definition = AuthInterceptorFactory)
        single<HttpLoggingInterceptor>(definition = LoggingInterceptorFactory)
        // This is kept single. As a factory, OkHttpClientFactory would run again on every lookup
        // that asks for a client.
        single<OkHttpClient>(definition = OkHttpClientFactory)
        // Every get<Retrofit>() in the inline bindings at the end receives this one instance, with
        // RetrofitProvider's base URL and converters.
        single<Retrofit>(definition = RetrofitProvider)
        // From here, each line binds a type to a definition object. The type argument is the key
        // that get<T>() matches, so a factory's name need not match its interface:
        // AcceptLopdApiFactory answers requests for PushNotificationApi.
        factory<PushNotificationApi>(definition = AcceptLopdApiFactory)
        factory<CentersApi>(definition = CentersApiFactory)
        factory<ChangePasswordApi>(definition = ChangePasswordApiFactory)
        factory<ProfileAvatarApi>(definition = ChangeProfileAvatarApiFactory)
        factory<ChatApi>(definition = ChatApiFactory)
        // Requests for ResourceApi resolve through DeleteAccountApiFactory, whose name shares
        // nothing with the interface.
        factory<ResourceApi>(definition = DeleteAccountApiFactory)
        factory<QrDynamicApi>(definition = EvleRixDynamicApiFactory)
        factory<ProfileImageApi>(definition = FaceRecognitionApiFactory)
        factory<LoginApi>(definition = LoginApiFactory)
        factory<LogoutApi>(definition = LogoutApiFactory)
        factory<PermissionApi>(definition = PermissionApiFactory)
        factory<RegisterTokenApi>(definition = RegisterTokenApiFactory)
        factory<ResetPasswordApi>(definition = ResetPasswordApiFactory)
        factory<RewardsApi>(definition = RewardsApiFactory)
        factory<SettingsApi>(definition = SettingsApiFactory)
        // PasswordApi is served by TemporaryPasswordApiFactory, and ResetPasswordApi above has its
        // own definition, so the two keys stay separate.
        factory<PasswordApi>(definition = TemporaryPasswordApiFactory)
        factory<VideoCallApi>(definition = VideoCallApiFactory)
        factory<LanguageApi>(definition = ChangeLanguageApiFactory)
        factory<ContactDetailsApi>(definition = ContactDetailsCenterApiProvider)
        factory<WalletApi>(definition = WalletApiFactory)
        factory<AssignFavoriteActivitiesService>(definition = AssignFavoriteActivitiesApiFactory)
        // This is a factory binding. A screen that keeps its BookingService keeps that instance,
        // while a later lookup reruns BookActivityApiFactory.
        factory<BookingService>(definition = BookActivityApiFactory)
        // DeleteBookingApiFactory builds the same DeleteResourceService from the same Retrofit,
        // as ExternalAppsApiFactory does LoyaltyApi and DataDownloadSettingsApiFactory
        // PermissionApi: one definition of each type is registered.
        factory<DeleteResourceService>(definition = DeleteFavoriteActivitiesApiFactory)
        // Parameters passed to a lookup reach the definition's invoke as its ParametersHolder.
        // AuthInterceptorFactory ignores its ParametersHolder.
        factory<VirtualClassApi>(definition = VirtualApiFactory)
        factory<HealthGraphicsPermissionApi>(definition = HealthPermissionApiFactory)
        factory<OptionsMenuApi>(definition = OptionsMenuApiProvider)
        factory<CurrentWeightService>(definition = CurrentWeightApiFactory)
        factory<AssistantProgressService>(definition = AssistantProgressDataApiFactory)
        factory<LoyaltyApi>(definition = LoyaltyApiFactory)
        factory<ScheduledVideoCallApi>(definition = ScheduledVideoCallApiFactory)
        factory<WorkoutResumeService>(definition = WorkoutResumeApiFactory)
        factory<WaitingListService>(definition = WaitingListApiFactory)
        factory<AddOrReplaceApi>(definition = AddOrReplaceApiFactory)
        factory<BraveVanApi>(definition = BraveVanApiFactory)
        // PlanningCalendarApi is served by CalendarApiFactory, and CalendarService below by
        // CalendarAppApiFactory. They are two keys with two definitions, so neither replaces the
        // other.
        factory<PlanningCalendarApi>(definition = CalendarApiFactory)
        factory<CheckNotificationApi>(definition = CheckNotificationApiFactory)
        factory<EditSeriesApi>(definition = EditSeriesApiFactory)
        factory<HistoricalApi>(definition = HistoricalSessionsApiFactory)
        factory<InductionQuestionnaireApi>(definition = InductionQuestionnaireApiFactory)
        factory<MachineApi>(definition = MachineApiFactory)
        factory<NotificationsHistoryApi>(definition = NotificationsHistoryApiProvider)
        factory<PollsApi>(definition = PollsApiProvider)
        factory<QRLifefitnessApi>(definition = QRLifefitnessApiFactory)
        factory<QrBodytoneApi>(definition = QrApiFactory)
        factory<QuestionnaireApi>(definition = QuestionnaireApiFactory)
        // ScheduleTaskApi resolves through TaskServiceApiFactory, while DiaryActivityService
        // further down uses GetScheduleTaskApiFactory.
        factory<ScheduleTaskApi>(definition = TaskServiceApiFactory)
        factory<TrainingApi>(definition = TrainingApiFactory)
        factory<ValidateAccessApi>(definition = ValidateAccessApiFactory)
        // This module binds WorkoutApi only here, so every WorkoutApi lookup gets what
        // WorkoutV2ApiFactory builds.
        factory<WorkoutApi>(definition = WorkoutV2ApiFactory)
        factory<PersonalDataApi>(definition = PersonalDataApiFactory)
        factory<AdsApi>(definition = AdsApiFactory)
        factory<CalendarService>(definition = CalendarAppApiFactory)
        factory<FavoriteActivitiesService>(definition = FavoriteActivitiesApiFactory)
        factory<ReservationHistoryService>(definition = ReservationHistoryApiFactory)
        // MapsAndPlacesService is keyed to BookingPlacesApiFactory, not to any factory named after
        // maps.
        factory<MapsAndPlacesService>(definition = BookingPlacesApiFactory)
        factory<CustomAppApi>(definition = CustomAppApiFactory)
        factory<SyncDataApi>(definition = SyncHealthApiFactory)
        factory<MeasurementsApi>(definition = SendMeasurementsApiFactory)
        factory<ShopService>(definition = ShopApiFactory)
        factory<DietApi>(definition = DietApiFactory)
        factory<HealthTestApi>(definition = HealthTestApiFactory)
        factory<DiaryActivityService>(definition = GetScheduleTaskApiFactory)
        factory<RoutineApi>(definition = ObsaLinApiFactory)
        // RegisterApi is imported from app.network2. Koin keys on the class itself, so an
        // interface with the same simple name in another package would not be resolved by this
        // line.
        factory<RegisterApi>(definition = SignUpApiFactory)
        // Types networkModule binds that no *ApiFactory builds: made here from the same Retrofit,
        // so this module alone covers them.
        factory<ExternalContentApi> { get<Retrofit>().create(ExternalContentApi::class.java) }
        // Each lambda resolves the shared Retrofit and calls create, which returns a new proxy for
        // the interface on every lookup. Retrofit parses a method's annotations when that method
        // is first called, so errors surface then, not here.
        factory<PlanningApi> { get<Retrofit>().create(PlanningApi::class.java) }
        factory<QuestionApi> { get<Retrofit>().create(QuestionApi::class.java) }
        factory<ScanQrClubApi> { get<Retrofit>().create(ScanQrClubApi::class.java) }
        factory<ScanQrAttendanceApi> { get<Retrofit>().create(ScanQrAttendanceApi::class.java) }
        // These services share the one Retrofit, so they all get its base URL, Deferred adapter
        // and Gson converter.
        factory<JsonBookingService> { get<Retrofit>().create(JsonBookingService::class.java) }
        factory<PostRequestService> { get<Retrofit>().create(PostRequestService::class.java) }
        factory<LopdPushNotificationApi> { get<Retrofit>().create(LopdPushNotificationApi::class.java) }
        factory<BasculeConfigApi> { get<Retrofit>().create(BasculeConfigApi::class.java) }
        // This is the last binding. Adding a type that already appears above would give that type
        // two definitions in this one module.
        factory<RawResponseApi> { get<Retrofit>().create(RawResponseApi::class.java) }
    }
}
