package app.repository

import android.content.Context
import app.network.api.PasswordApi
import app.prefs.LoginPreferences
import app.prefs.SelectedCenterPreferences
import com.zalnerix.common.entities.api.Password
import retrofit2.HttpException

/**
 * What a password change needs: the context for its URL, the member's login, the selected centre
 * and the request.
 */
class ChangePasswordRepository(
    val context: Context,
    api: PasswordApi,
    val loginPreferences: LoginPreferences,
    selectedCenterPreferences: SelectedCenterPreferences
) {
    /** The selected centre, read for the centre id the request carries. */
    val centersRepository = selectedCenterPreferences

    val api = PasswordPost(api)

    /**
     * Posts a new password with the query values added to the URL.
     */
    class PasswordPost(private val passwordApi: PasswordApi) {
        /**
         * Throws HttpException when the server refuses the change; V is the error body's type.
         */
        suspend fun <V, B> post(url: String, query: Map<String, String>, body: B) {
            val fullUrl = if (query.isEmpty()) url else url + "?" + query.entries.joinToString("&") {
                "${it.key}=${java.net.URLEncoder.encode(it.value, "UTF-8")}"
            }
            val response = passwordApi.updatePassword(fullUrl, emptyMap(), body as Password).await()
            if (!response.isSuccessful) throw HttpException(response)
        }
    }
}
