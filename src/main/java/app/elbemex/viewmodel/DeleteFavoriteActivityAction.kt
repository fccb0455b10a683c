/*
 * Removes an activity from favourites on the IO dispatcher. On success it clears the favorite flag
 * on the loaded schedules of that activity. It then posts the outcome to
 * updateFavoriteActivityLiveData, whether the call succeeded or failed.
 */
package app.elbemex.viewmodel

import app.result.Result
import com.zalnerix.common.entities.api.booking.UpdateFavoriteActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteFavoriteActivityAction(
    private val viewModel: TextInputViewModel,
    private val activityId: Int
) {
    suspend operator fun invoke() {
        val result = withContext(Dispatchers.IO) {
            viewModel.deleteFavoriteActivityRepository.deleteFavoriteActivity(
                activityId
            )
        }
        val success =
            result is Result.Success
        if (success) {
            // Several schedules can share one activity, so every match is cleared, not just the
            // first.
            viewModel.schedules.forEach {
                if (activityId == it.activity.id) {
                    it.favorite = false
                }
            }
        }
        viewModel.updateFavoriteActivityLiveData.value = UpdateFavoriteActivity(
            activityId,
            false,
            success,
            false
        )
    }

}
