package http

import app.prefs.LoginPreferences
import app.prefs.SelectedCenterPreferences
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the signed-in member's access token and the selected centre to every request. Nothing is
 * added while no token is stored (before login), and a header the caller already set is kept.
 */
class AuthInterceptor(
    private val loginPreferences: LoginPreferences,
    private val selectedCenterPreferences: SelectedCenterPreferences
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val token = loginPreferences.getAccessToken()
        if (token.isEmpty()) return chain.proceed(request)
        val builder = request.newBuilder()
        if (request.header("Authorization") == null) builder.header("Authorization", "Bearer $token")
        val centerId = selectedCenterPreferences.getCenterId()
        if (centerId.isNotEmpty() && request.header("x-idcenter") == null) builder.header("x-idcenter", centerId)
        return chain.proceed(builder.build())
    }
}
