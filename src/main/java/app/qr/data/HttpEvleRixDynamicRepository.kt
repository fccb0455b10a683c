/*
 * Builds the dynamic-QR URL from two string resources, awaits the API call, and returns the
 * response value or any caught exception wrapped in a Result.
 */
package app.qr.data

import android.content.Context
import app.extensions.getUrl
import app.network.QrDynamicApi
import app.result.Result
import com.proyecto.elcomplex.tgcustom.R

class HttpEvleRixDynamicRepository(
    private val context: Context,
    private val evleRixDynamicApi: QrDynamicApi,
) : EvleRixDynamicRepository {

    override suspend fun getQrDynamic(): Result<String> {
        return try {

            val url = context.getUrl(R.string.url_base_members) +
                    context.getString(R.string.endpoint_qr_dynamic)

            val result = evleRixDynamicApi.getQrDynamic(url).await()

            Result.Success(result.value)
        } catch (e: Exception) {
            // Exceptions from building the URL or from the awaited call become a Failure with a
            // null first argument instead of propagating to the caller.
            Result.Failure(null, e)
        }
    }
}
