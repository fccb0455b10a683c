/*
 * Sends the member's yes/no answer to the LOPD terms. It builds the members-service URL from the
 * base URL plus the endpoint string, calls PushNotificationApi, and maps the outcome into Result.
 */
package app.repository

import android.content.Context
import app.network.api.PushNotificationApi
import app.network.getBaseUrl
import app.prefs.LoginPreferences
import app.result.Result
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.ParamsNotificationPushLopd

/**
 * The member's answer to the data-protection terms (LOPD), sent to the members service.
 */
@Suppress("DEPRECATION")
class AcceptLopdRepository(
    private val context: Context,
    private val acceptLopdApi: PushNotificationApi,
    private val loginPreferences: LoginPreferences
) {
    /** Success only when the service answers 2xx. */
    suspend fun acceptLopd(acceptLopd: Boolean): Result<Unit> =
        try {
            val url = getBaseUrl(context, R.string.url_base_members) + context.getString(R.string.endpoint_accept_lopd)
            val response = acceptLopdApi.sendPushNotification(url, ParamsNotificationPushLopd(acceptLopd)).await()
            // A non-2xx reply becomes a Failure holding a bare Throwable, so no status code
            // reaches callers; exceptions thrown by the call are caught below and also returned as
            // Failure.
            if (response.isSuccessful) Result.Success(Unit) else Result.Failure(exception = Throwable())
        } catch (e: Exception) {
            Result.Failure(exception = e)
        }
}
