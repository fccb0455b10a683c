/*
 * Fetches the logged-in member's assistant progress data from the members service and returns it
 * as a Result, so callers never receive a thrown exception. The URL is rebuilt on every call from
 * the members base URL and an endpoint resource formatted with the stored member id.
 */
package home.repository

import android.content.Context
import app.home.api.AssistantProgressService
import app.prefs.LoginPreferences
import app.result.Result
import app.network.getBaseUrl
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.home.AssistantProgressData

class AssistantProgressDataRepository (
    private val context: Context,
    private val loginPreferences: LoginPreferences,
    private val assistantProgressDataApi: AssistantProgressService
){
    suspend fun getAssistantProgressData(): Result<AssistantProgressData> {
        return try {
            val baseUrl = getBaseUrl(context, R.string.url_base_members)
            val endpointUrl = context.getString(
                R.string.endpoint_assistant_progress_data,
                loginPreferences.getMemberId()
            )
            // Plain concatenation inserts no slash, so the base and endpoint resources must join
            // cleanly on their own.
            val url = "$baseUrl$endpointUrl"

            val resume = assistantProgressDataApi.fetchAssistantProgress(url).await()
            Result.Success(resume)

        } catch (e: Exception) {
            Result.Failure(
                exception = e
            )
        }
    }
}
