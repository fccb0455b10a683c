/*
 * Fetches the member's favourite activities from the booking service. It returns Success with the
 * data, or Failure holding the exception thrown while building the URL or making the request.
 */
package waitinglist

import android.content.Context
import api.FavoriteActivitiesService
import app.network.getBaseUrl
import app.result.Result
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.booking.FavoriteActivities

/** The member's favourite activities (the timetable's and the reservations' favourites fetch). */
class FavoriteActivitiesRepository(
    private val context: Context,
    private val favoriteActivitiesService: FavoriteActivitiesService
) {

    suspend fun getFavoriteActivities(): Result<FavoriteActivities> = try {
        Result.Success(
            favoriteActivitiesService.getFavoriteActivities(
                getBaseUrl(context, R.string.url_base_booking) + context.getString(R.string.endpoint_favorite_activities)
            ).await()
        )
    } catch (ex: Exception) {
        // No value is given, only the exception.
        Result.Failure(null, ex)
    }
}
