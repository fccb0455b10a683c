/*
 * Loads the member's current weight from the members service, returning Result.Success with the
 * parsed data or Result.Failure carrying whatever exception occurred.
 */
package home.repository

import android.content.Context
import app.home.api.CurrentWeightService
import app.prefs.LoginPreferences
import app.result.Result
import app.utils.getBaseUrl
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.home.CurrentWeightData

class CurrentWeightRepository(
    private val context: Context,
    private val currentWeightApi: CurrentWeightService,
    private val loginPreferences: LoginPreferences
) {
    suspend fun getCurrentWeight(): Result<CurrentWeightData> {
        return try {
            val baseUrl = context.getBaseUrl(R.string.url_base_members)
            // The member id from LoginPreferences is substituted into the endpoint format string,
            // so each call targets whichever member is stored at that moment.
            val endpointUrl = context.getString(
                R.string.endpoint_get_current_weight,
                loginPreferences.getMemberId()
            )
            val url = "$baseUrl$endpointUrl"

            val currentWeightData = currentWeightApi.fetchCurrentWeight(url).await()
            Result.Success(currentWeightData)

        } catch (e: Exception) {
            Result.Failure(
                exception = e
            )
        }
    }
}
