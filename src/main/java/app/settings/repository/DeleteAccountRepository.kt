/*
 * Requests account deletion at the members endpoint through a delete-by-URL call and maps the
 * response code to a Result.
 */
package app.settings.repository

import android.content.Context
import app.api.ResourceApi
import app.gym.GymRanges
import app.result.Result
import app.network.getBaseUrl
import com.proyecto.elcomplex.tgcustom.R

class DeleteAccountRepository(
    val context: Context,
    val deleteAccountApi: ResourceApi
) {
    suspend fun deleteAccount(): Result<Unit> {
        return try {
            val url = getBaseUrl(context, R.string.url_base_members) + context.getString(R.string.endpoint_delete_me)

            val response = deleteAccountApi
                .deleteByUrl(url)
                .await()

            // Only codes inside GymRanges.successRange count as success; any other code yields a
            // Failure with a bare Throwable, carrying no message or code.
            if (response.code() in GymRanges.successRange) {
                Result.Success(Unit)
            } else {
                Result.Failure(exception = Throwable())
            }
        } catch (exception: Exception) {
            // Exceptions from building the URL or awaiting the request also become Failure.
            return Result.Failure(exception = exception)
        }

    }
}
