/*
 * Rewrites the Cache-Control header of outgoing GET requests according to whether the device has a
 * network with internet access, then passes the request down the OkHttp chain. Online, a cached
 * response may be used only if it is at most 20 seconds old. Offline, OkHttp must answer from its
 * cache.
 */
package app.api2

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class ConnectivityCacheInterceptor(context: Context) : Interceptor {
    
    @JvmField
    val context: Context

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Only GET requests are rewritten; any other method goes out exactly as the caller built
        // it.
        val forwardedRequest = if ("GET" == request.method) {
            val context = this.context
            try {
                ((context.getSystemService("connectivity") as ConnectivityManager)).let { connectivityManager ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // On API 23 and above, the device counts as online only if the active
                        // network reports the internet capability. A null network or null capabilities means
                        // offline.
                        val activeNetwork = connectivityManager.activeNetwork
                        if (activeNetwork != null) {
                            connectivityManager.getNetworkCapabilities(activeNetwork)?.let { networkCapabilities ->
                                networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                            } ?: false
                        } else false
                    } else {
                        // Before API 23, a network that is still connecting already counts as
                        // online.
                        connectivityManager.activeNetworkInfo?.let { networkInfo ->
                            networkInfo.isConnectedOrConnecting
                        } ?: false
                    }
                }
            } catch (e: SecurityException) {
                false
            }.let { isOnline ->
                if (isOnline) {
                    // header() replaces any Cache-Control value the caller had set.
                    request.newBuilder().header("Cache-Control", "public, max-age=20").build()
                } else {
                    // Example: offline, a cached response that expired 45 seconds ago is returned,
                    // but one that expired 90 seconds ago is not; with no usable cached entry
                    // OkHttp answers 504 instead of using the network.
                    request.newBuilder().header("Cache-Control", "public, only-if-cached, max-stale=60").build()
                }
            }
        } else {
            request
        }
        return chain.proceed(forwardedRequest)
    }

    init {
        this.context = context
    }
}
