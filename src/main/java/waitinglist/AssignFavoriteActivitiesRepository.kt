/*
 * Asks the booking service to add an activity to the member's favourites. It returns Success with
 * the service's data, or Failure holding the exception when building the URL or the request
 * throws.
 */
package waitinglist

import android.content.Context
import api.AssignFavoriteActivitiesService
import app.network.getBaseUrl
import app.result.Result
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.booking.AssignFavoriteActivitiesData

/** An activity made a favourite of the member (AssignFavoriteActivityAction). */
class AssignFavoriteActivitiesRepository(
    private val context: Context,
    private val assignFavoriteActivitiesService: AssignFavoriteActivitiesService
) {

    /**
     * The activity id is formatted into the endpoint resource, which is appended to the booking
     * base URL.
     */
    suspend fun assignFavoriteActivity(activityId: Int): Result<AssignFavoriteActivitiesData> = try {
        Result.Success(
            assignFavoriteActivitiesService.assignFavoriteActivities(
                getBaseUrl(context, R.string.url_base_booking) + context.getString(R.string.endpoint_favorite_activity, activityId)
            ).await()
        )
    } catch (ex: Exception) {
        Result.Failure(null, ex)
    }
}
