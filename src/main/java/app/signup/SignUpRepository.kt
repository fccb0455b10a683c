/*
 * Wraps the registration API calls for sign-up: fetching centers, checking whether an email
 * exists, registering, and resending the verification email. Each method builds its URL from
 * getBaseUrl plus an endpoint string resource, awaits the call, and returns a Result. Exceptions
 * raised while building the URL or awaiting the call are caught and returned as Result.Failure
 * with a null message.
 */
package app.signup

import android.content.Context
import app.network2.RegisterApi
import app.result.Result
import app.network.getBaseUrl
import com.google.gson.Gson
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.ErrorArray
import com.zalnerix.common.entities.api.register.RegisterData
import com.zalnerix.common.entities.api.register.SignUpResponse
import com.zalnerix.common.entities.api.register.centers.CentersToRegister

class SignUpRepository(private val context: Context, private val signUpApi: RegisterApi) {

    suspend fun getCenterToSignUp(): Result<CentersToRegister> =
        try {
            val url = getBaseUrl(context, R.string.url_base_tg_center) +
                    context.getString(R.string.endpoint_center_to_sign_up)
            // If the idTgCustom resource is empty, it falls back to idTgCustomSignUp; the chosen
            // value is sent in the X-idtgcustom header.
            val idTgCustom = context.getString(R.string.idTgCustom).ifEmpty { context.getString(R.string.idTgCustomSignUp) }

            Result.Success(signUpApi.fetchCenters(url, mapOf("X-idtgcustom" to idTgCustom)).await())
        } catch (e: Exception) {
            Result.Failure(null, e)
        }

    suspend fun existsEmail(email: String, idTgCustom: String): Result<Any> =
        try {
            // The email and idTgCustom are inserted as format arguments into the endpoint string.
            val url = getBaseUrl(context, R.string.url_base_members) +
                    context.getString(R.string.endpoint_exists_email, email, idTgCustom)
            val response = signUpApi.fetchRaw(url).await()
            val code = response.code()
            // Only a code of exactly 200 counts as success; for example, 201 or 204 takes the
            // error path.
            if (code == 200) {
                Result.Success(Unit)
            } else {
                // The first entry of the error body's ErrorArray is returned; with no body the
                // message is null. An empty errors list throws here, and the catch turns it into
                // Result.Failure(null, e).
                val errorMsg = response.errorBody()?.let { body ->
                    val errorArrayResult =
                        Gson().fromJson(body.string(), ErrorArray::class.java).errors[0]
                    return@let errorArrayResult
                }
                // The Throwable carries no message; the reason, if any, is in errorMsg.
                Result.Failure(errorMsg, Throwable())
            }
        } catch (e: Exception) {
            Result.Failure(null, e)
        }

    suspend fun signUp(signUpData: RegisterData, idTgCustom: String): Result<SignUpResponse> =
        try {
            val url = getBaseUrl(context, R.string.url_base_members) +
                    context.getString(R.string.endpoint_sign_up, idTgCustom)

            Result.Success(signUpApi.postSignUp(url, signUpData).await())
        } catch (e: Exception) {
            Result.Failure(null, e)
        }

    suspend fun sendNewVerifyEmail(): Result<Unit> =
        try {
            val url = getBaseUrl(context, R.string.url_base_members) +
                    context.getString(R.string.endpoint_send_new_verify_email)
            val response = signUpApi.postRaw(url).await()
            // Any code other than 200 fails with no message and a blank Throwable, so the caller
            // cannot tell one error code from another.
            when (response.code()) {
                200 -> Result.Success(Unit)
                else -> Result.Failure(null, Throwable())
            }
        } catch (e: Exception) {
            Result.Failure(null, e)
        }
}
