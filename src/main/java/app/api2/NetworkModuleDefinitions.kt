package app.api2

import api.AssignFavoriteActivitiesService
import api.BookingService
import api.DeleteResourceService
import api.WaitingListService
import app.api.LanguageApi
import app.api.PermissionApi
import app.api.ResourceApi
import app.chat.network.ChatApi
import app.chat.network.ScheduledVideoCallApi
import app.chat.network.VideoCallApi
import app.home.api.AssistantProgressService
import app.home.api.CurrentWeightService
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

/**
 * The Koin module that registers the app/api2 definition objects (the *ApiFactory objects read
 * NetworkModule.module): one AuthInterceptor, logging interceptor, OkHttpClient and Retrofit
 * (RetrofitProvider: base R.string.url_base_members, Deferred adapter, Gson), and each API built
 * from that Retrofit, so `get<LoginApi>()` needs no parameters. Factories whose API does not
 * compile yet are added here as they come in.
 */
object NetworkModule {
    val module = module {
        single<AuthInterceptor>(definition = ServiceBundleFactory)
        single<HttpLoggingInterceptor>(definition = LoggingInterceptorFactory)
        single<OkHttpClient>(definition = OkHttpClientFactory)
        single<Retrofit>(definition = RetrofitProvider)
        factory<PushNotificationApi>(definition = AcceptLopdApiFactory)
        factory<CentersApi>(definition = CentersApiFactory)
        factory<ChangePasswordApi>(definition = ChangePasswordApiFactory)
        factory<ProfileAvatarApi>(definition = ChangeProfileAvatarApiFactory)
        factory<ChatApi>(definition = ChatApiFactory)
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
        factory<PasswordApi>(definition = TemporaryPasswordApiFactory)
        factory<VideoCallApi>(definition = VideoCallApiFactory)
        factory<LanguageApi>(definition = ChangeLanguageApiFactory)
        factory<ContactDetailsApi>(definition = ContactDetailsCenterApiProvider)
        factory<WalletApi>(definition = WalletApiFactory)
        factory<AssignFavoriteActivitiesService>(definition = AssignFavoriteActivitiesApiFactory)
        factory<BookingService>(definition = BookActivityApiFactory)
        factory<DeleteResourceService>(definition = DeleteFavoriteActivitiesApiFactory)
        factory<VirtualClassApi>(definition = VirtualApiFactory)
        factory<HealthGraphicsPermissionApi>(definition = HealthPermissionApiFactory)
        factory<OptionsMenuApi>(definition = OptionsMenuApiProvider)
        factory<CurrentWeightService>(definition = CurrentWeightApiFactory)
        factory<AssistantProgressService>(definition = AssistantProgressDataApiFactory)
        factory<LoyaltyApi>(definition = LoyaltyApiFactory)
        factory<ScheduledVideoCallApi>(definition = ScheduledVideoCallApiFactory)
        factory<WorkoutResumeService>(definition = WorkoutResumeApiFactory)
        factory<WaitingListService>(definition = WaitingListApiFactory)
    }
}
