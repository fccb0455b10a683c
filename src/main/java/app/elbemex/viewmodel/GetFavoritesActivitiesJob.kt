/*
 * Fetches the favorite activities on Dispatchers.IO and hands them, together with the reservation
 * history it was given, to the view model.
 */
package app.elbemex.viewmodel

import app.result.Result
import com.zalnerix.common.entities.api.booking.ReservationHistoryData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetFavoritesActivitiesJob(
    private val viewModel: MyReservationsViewModel,
    private val reservationHistory: ReservationHistoryData
) {

    suspend operator fun invoke() {

        val responseFavorite = withContext(Dispatchers.IO) {
            FavoriteActivitiesRequest(
                viewModel
            ).invoke()
        }

        // A failed fetch still calls applyFavoriteActivities, with null favorites, so the
        // reservation history is passed on whether or not favorites could be loaded.
        when (responseFavorite) {
            is Result.Success -> viewModel.applyFavoriteActivities(
                reservationHistory = reservationHistory,
                favoritesActivities = responseFavorite.data
            )
            is Result.Failure -> viewModel.applyFavoriteActivities(
                reservationHistory = reservationHistory,
                favoritesActivities = null
            )
        }
    }
}
