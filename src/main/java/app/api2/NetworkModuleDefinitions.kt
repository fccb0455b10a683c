package app.api2

import app.network.api.CentersApi
import app.network.api.LoginApi
import http.AuthInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.dsl.module
import remote.SettingsApi
import retrofit2.Retrofit

/**
 * The Koin module that registers the app/api2 definition objects (the *ApiFactory objects read
 * NetworkModule.module): one AuthInterceptor, logging interceptor, OkHttpClient and Retrofit
 * (RetrofitProvider, base R.string.url_base_members, Deferred adapter, Gson), and each API built
 * from that Retrofit, so `get<LoginApi>()` needs no parameters.
 */
object NetworkModule {
    val module = module {
        single<AuthInterceptor>(definition = ServiceBundleFactory)
        single<HttpLoggingInterceptor>(definition = LoggingInterceptorFactory)
        single<OkHttpClient>(definition = OkHttpClientFactory)
        single<Retrofit>(definition = RetrofitProvider)
        factory<LoginApi>(definition = LoginApiFactory)
        factory<CentersApi>(definition = CentersApiFactory)
        factory<SettingsApi>(definition = SettingsApiFactory)
    }
}
