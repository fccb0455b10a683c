/*
 * Koin factory for an OkHttp logging interceptor, built without resolving anything from the scope.
 */
package app.api2

import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoggingInterceptorFactory : (Scope, ParametersHolder) -> HttpLoggingInterceptor {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HttpLoggingInterceptor {
        return HttpLoggingInterceptor().apply {
            // BASIC logs only the request and response lines, not headers or bodies.
            level = HttpLoggingInterceptor.Level.BASIC
        }
    }
}
