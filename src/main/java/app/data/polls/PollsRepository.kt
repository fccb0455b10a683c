/*
 * Wraps the notification service's poll endpoints as suspend calls that return a Result instead of
 * throwing. Each method builds its full URL from the notifications base URL plus an endpoint
 * string resource, calls PollsApi, awaits the reply and turns any exception into Result.Failure.
 * Only the active-poll search reshapes the data it gets back.
 */
package app.data.polls

import android.content.Context
import polls.PollsApi
import app.network.getBaseUrl
import app.prefs.SettingsPreferences
import app.result.Result
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.polls.ParamsAnswerPoll
import com.zalnerix.common.entities.api.polls.ParamsChangeWantPolls
import com.zalnerix.common.entities.api.polls.PollData
import com.zalnerix.common.entities.api.polls.PollDataItem
import com.zalnerix.common.entities.api.polls.PollType

// Repositorio para manejar las encuestas
class PollsRepository(
    private val context: Context,
    private val pollsApi: PollsApi,
    private val settingsPreferences: SettingsPreferences
) {

    // Busca las encuestas activas, solo de los tipos conocidos
    suspend fun searchPollActive(): Result<List<PollDataItem>> {
        // Errors from building the URL, the network call or the filter all become Result.Failure,
        // so callers check the result instead of catching.
        return try {
            val urlEndPoint =
                getBaseUrl(context,R.string.url_base_notifications) + context.getString(R.string.endpoint_seach_poll_active)
            val listPolls: PollData = pollsApi.searchPollActive(urlEndPoint).await()
            // Ids of every declared PollType. A poll whose typePoll is not among them is dropped,
            // so a reply with only unknown types yields Success with an empty list.
            val listTypesPolls = PollType.values().map(PollType::id)
            val filteredListPolls: List<PollDataItem> =
                listPolls.filter { it.typePoll in listTypesPolls }
            Result.Success(filteredListPolls)
        } catch (e: Exception) {
            Result.Failure(exception = e)
        }
    }

    // Responde una encuesta
    suspend fun answerPoll(params: ParamsAnswerPoll): Result<Unit> {
        return try {
            val urlEndPoint =
                getBaseUrl(context,R.string.url_base_notifications) + context.getString(R.string.endpoint_answer_poll)
            // The awaited reply is not inspected: success only means await returned without
            // throwing.
            pollsApi.answerPoll(urlEndPoint, params).await()
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Failure(exception = e)
        }
    }

    // Salta una encuesta
    suspend fun skipPoll(pollId: String): Result<Unit> {
        return try {
            val urlEndPoint =
                getBaseUrl(context,R.string.url_base_notifications) + context.getString(R.string.endpoint_skip_poll, pollId)
            pollsApi.skipPoll(urlEndPoint).await()
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Failure(exception = e)
        }
    }

    // Cambia la preferencia de recibir encuestas
    suspend fun changeWantPolls(wantPolls: Boolean): Result<Unit> {
        return try {
            val urlEndPoint =
                getBaseUrl(context,R.string.url_base_notifications) + context.getString(R.string.endpoint_change_want_polls)
            // The flag goes in the request body, wrapped in ParamsChangeWantPolls.
            pollsApi.changeWantPolls(urlEndPoint,ParamsChangeWantPolls(wantPolls)).await()
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Failure(exception = e)
        }
    }
}
