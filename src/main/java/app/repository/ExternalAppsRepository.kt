package app.repository

import android.content.Context
import app.network.api.LoyaltyApi
import app.network.getBaseUrl
import app.result.Result
import com.proyecto.elcomplex.tgcustom.R

/**
 * The centre's partner apps for the signed-in member: "loyalty" answers the loyalty programme's
 * LoyaltyInfoApp, any other id that app's ExternalApp. A failure carries the server's ErrorData
 * when its answer has one.
 */
class ExternalAppsRepository(
    private val context: Context,
    private val loginRepository: LoginRepository,
    private val loyaltyApi: LoyaltyApi
) {
    suspend fun getExternalApp(appId: String): Result<Any> = try {
        val url = getBaseUrl(context, R.string.url_base_members) +
            context.getString(R.string.endpoint_get_external_app, loginRepository.getMemberId(), appId)
        if (appId == LOYALTY) {
            Result.Success(loyaltyApi.getLoyaltyInfo(url).await())
        } else {
            Result.Success(loyaltyApi.getExternalApp(url).await())
        }
    } catch (e: Exception) {
        Result.Failure(value = errorDataOf(e), exception = e)
    }

    private companion object {
        const val LOYALTY = "loyalty"
    }
}
