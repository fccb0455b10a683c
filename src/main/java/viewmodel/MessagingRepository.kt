/*
 * Sends the push token to the notifications service and turns the reply into a Result. A
 * successful response gives Success, another response gives Failure carrying its HTTP code, and a
 * thrown exception gives Failure carrying that exception.
 */
package viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import app.extensions.getBaseUrl
import app.network.api.RegisterTokenApi
import app.result.Result
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.RegisterTokenData

/**
 * Registers the member's push token with the notifications service; FirebaseControlMessagingService
 * calls it from onNewToken in this object's viewModelScope.
 */
class MessagingRepository(
    private val context: Context,
    private val registerTokenApi: RegisterTokenApi
) : ViewModel() {

    suspend fun registerToken(token: String): Result<Unit> {
        return try {
            // The notifications base URL followed by the register-token endpoint resource.
            val url = context.getBaseUrl(R.string.url_base_notifications) +
                context.getString(R.string.endpoint_register_push_token)
            val response = registerTokenApi.registerToken(url, RegisterTokenData(token)).await()
            if (response.isSuccessful) Result.Success(Unit) else Result.Failure(value = response.code())
        } catch (error: Exception) {
            Result.Failure(exception = error)
        }
    }
}
