package waitinglist

import android.content.Context
import api.DeleteResourceService
import app.network.getBaseUrl
import app.result.Result
import com.proyecto.elcomplex.tgcustom.R

/**
 * The booking calls that delete (written from their callers): a class's booking cancelled, an
 * activity taken off the member's favourites.
 */
class DeleteResourceRepository(
    private val context: Context,
    private val deleteResourceService: DeleteResourceService
) {

    /** Cancels the member's booking of the class [activityId]; [token] is the cancel's booking token, when any. */
    suspend fun cancelBooking(activityId: Int, token: String?): Result<Unit> = delete(
        context.getString(R.string.endpoint_book_schedule, activityId) + (token?.let { "?token=$it" } ?: "")
    )

    suspend fun deleteFavoriteActivity(activityId: Int): Result<Unit> =
        delete(context.getString(R.string.endpoint_favorite_activity, activityId))

    private suspend fun delete(path: String): Result<Unit> = try {
        deleteResourceService.deleteResource(getBaseUrl(context, R.string.url_base_booking) + path).await()
        Result.Success(Unit)
    } catch (ex: Exception) {
        Result.Failure(null, ex)
    }
}
