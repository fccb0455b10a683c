package app.api2

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Points every request at one server chosen on this machine: when the system property
 * [PROPERTY] ("tgcustom.backend") holds a URL such as http://localhost:8080, each request keeps
 * its path and query but takes that URL's scheme, host and port. Unset, requests go to the hosts
 * in the base URLs. Installed where the OkHttp clients are built.
 */
class BackendRedirectInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return chain.proceed(request.newBuilder().url(redirect(request.url)).build())
    }

    companion object {
        const val PROPERTY = "tgcustom.backend"

        /** [url] on the server [PROPERTY] names (unchanged when unset); also for clients built without this interceptor. */
        fun redirect(url: HttpUrl): HttpUrl {
            val target = System.getProperty(PROPERTY)?.takeIf { it.isNotBlank() }?.toHttpUrl() ?: return url
            return url.newBuilder()
                .scheme(target.scheme)
                .host(target.host)
                .port(target.port)
                .build()
        }
    }
}
