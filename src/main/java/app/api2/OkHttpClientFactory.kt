/*
 * Builds the shared OkHttp client for Koin from the auth interceptor, logging interceptor and
 * Context found in scope, adding a disk cache, two more interceptors and 20-second timeouts.
 */
package app.api2

import android.content.Context
import http.AuthInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object OkHttpClientFactory : Function2<Scope, ParametersHolder, OkHttpClient> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OkHttpClient {
        val authInterceptor = scope.get<AuthInterceptor>()
        val loggerInterceptor = scope.get<HttpLoggingInterceptor>()
        val context = scope.get<Context>()
        val module = NetworkModule.module
        // 5 * 1024 * 1024 = 5,242,880 bytes, the most the cache in the app's cache directory may
        // hold.
        val cacheSize = 5L * 1024 * 1024
        val cache = Cache(context.getCacheDir(), cacheSize)
        val unit = TimeUnit.SECONDS
        val okHttpClient = OkHttpClient()
        // Application interceptors run in the order added, so the logger sees each request after
        // the auth interceptor has changed it.
        val builder = okHttpClient.newBuilder().addInterceptor(
            authInterceptor as Interceptor
        )
            .addInterceptor(loggerInterceptor as Interceptor)
            .cache(cache)
            .addInterceptor(
                ConnectivityCacheInterceptor(context) as Interceptor
            )
            .addInterceptor(BackendRedirectInterceptor())
            .connectTimeout(20L, unit)
            .readTimeout(20L, unit)
            .writeTimeout(20L, unit)
        return builder.build()
    }
}
