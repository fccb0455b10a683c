/*
 * Removes an activity from favorites on Dispatchers.IO, keeps the view model's cached schedules in
 * step with the outcome, and then posts an update describing it.
 */
package app.elbemex.viewmodel

import app.result.Result
import com.zalnerix.common.entities.api.booking.UpdateFavoriteActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteFavoriteActivityJob(
    private val viewModel: MyReservationsViewModel,
    private val activityId: Int
) {

    suspend operator fun invoke() {

        val responseFavorite = withContext(Dispatchers.IO) {
            DeleteFavoriteRequest(
                viewModel,
                activityId
            ).invoke()
        }

        val statusSuccess = responseFavorite is Result.Success

        // Flags are cleared only on success. Every schedule on every day whose activity id matches
        // is updated, so an activity listed on two days loses its favorite mark in both.
        if (statusSuccess) {
            viewModel.schedulesByDay.forEach { (_, scheduleList) ->
                scheduleList.forEach { schedule ->
                    if (activityId == schedule.activity.id) {
                        schedule.favorite = false
                    }
                }
            }
        }

        // This update is posted whether or not the request succeeded, always with isLoading false
        // so the loading state ends either way.
        viewModel.updateFavoriteResult.value = UpdateFavoriteActivity(
            activityId = activityId,
            isAddFavorite = false,
            result = statusSuccess,
            isLoading = false
        )
    }
}
