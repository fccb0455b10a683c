/*
 * Fetches the favorite activities on the IO dispatcher and passes them to applyFavorites with the
 * calendar data. On failure it passes null instead, so applyFavorites runs in both cases.
 */
package app.elbemex.viewmodel

import app.result.Result
import com.zalnerix.common.entities.api.booking.CalendarData
import com.zalnerix.common.entities.api.booking.FavoriteActivities
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TextInputViewModel.fetchFavoritesActivities(calendarData: CalendarData) {
    when (val favoritesResult = withContext(Dispatchers.IO) { favoritesRepository.getFavoriteActivities() }) {
        is Result.Success -> {
            applyFavorites(calendarData, favoritesResult.data as FavoriteActivities?)
        }

        is Result.Failure -> {
            applyFavorites(calendarData, null)
        }
    }
}
