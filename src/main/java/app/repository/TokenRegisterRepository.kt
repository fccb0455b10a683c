package app.repository

import android.content.Context
import app.extensions.getBaseUrl
import app.network.api.RegisterTokenApi
import app.prefs.TokenRegisterPreferences
import app.prefs.VersionPreferences
import app.result.Result
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.RegisterTokenData

/**
 * Registers the device's push token for the member (RegisterTokenApi); the home screen's view model
 * holds it (ui/callbacks/CallbackDispatcher stores and registers the FCM token it gets).
 */
class TokenRegisterRepository(
    private val context: Context,
    private val api: RegisterTokenApi,
    private val prefs: TokenRegisterPreferences,
    private val versions: VersionPreferences
) {
    /** Keeps the device's push token [token]. */
    fun storeString(token: String) = prefs.storeToken(token)

    /** Registers the push token [token] with the notifications service (as viewmodel.MessagingRepository does). */
    suspend fun registerToken(token: String): Result<Unit> =
        try {
            val url = context.getBaseUrl(R.string.url_base_notifications) +
                context.getString(R.string.endpoint_register_push_token)
            val response = api.registerToken(url, RegisterTokenData(token)).await()
            if (response.isSuccessful) Result.Success(Unit) else Result.Failure(value = response.code())
        } catch (error: Exception) {
            Result.Failure(exception = error)
        }
}
