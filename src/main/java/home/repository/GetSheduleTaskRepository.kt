/*
 * Retrieves the member's diary activity data through DiaryActivityService, following the same path
 * of building the URL, awaiting the call and wrapping the result as the other home repositories.
 */
package home.repository

import android.content.Context
import app.home.api.DiaryActivityService
import app.prefs.LoginPreferences
import app.result.Result
import app.utils.getBaseUrl
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.home.DiaryActivityData

class GetSheduleTaskRepository(
    private val context: Context,
    private val getSheduleTaskApi: DiaryActivityService,
    private val loginPreferences: LoginPreferences
) {
    suspend fun getSheduleTask(): Result<DiaryActivityData> {
        return try {
            val baseUrl = context.getBaseUrl(R.string.url_base_members)
            val endpointUrl = context.getString(
                R.string.endpoint_get_shedules,
                loginPreferences.getMemberId()
            )
            val url = "$baseUrl$endpointUrl"

            val currentWeightData = getSheduleTaskApi.fetchDiaryActivity(url).await()
            Result.Success(currentWeightData)

        } catch (e: Exception) {
            // Any failure, whether in building the URL, the network call or awaiting it, becomes a
            // Failure holding only the exception, with no server error detail.
            Result.Failure(exception = e)
        }
    }
}
