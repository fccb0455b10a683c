package app.repository

import android.content.Context
import app.network.api.ResetPasswordApi
import app.network.getBaseUrl
import app.result.Result
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.ParamsResetPassword

/**
 * Asks the gym's server to send a password-reset email.
 */
class ResetPasswordRepository(
    private val context: Context,
    private val api: ResetPasswordApi
) {
    /**
     * Success only when the server answers 2xx; any other answer or error is a failure.
     */
    suspend fun sendEmail(email: String, idTgCustom: String): Result<Unit> =
        try {
            val url = getBaseUrl(context, R.string.url_base_members) +
                context.getString(R.string.endpoint_reset_password)
            val response = api.resetPassword(url, ParamsResetPassword(email, idTgCustom)).await()
            if (response.isSuccessful) Result.Success(Unit) else Result.Failure(response.code())
        } catch (e: Exception) {
            Result.Failure(exception = e)
        }
}
