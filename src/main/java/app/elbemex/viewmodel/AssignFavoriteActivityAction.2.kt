package app.elbemex.viewmodel

import app.result.Result
import com.zalnerix.common.entities.api.booking.UpdateFavoriteActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AssignFavoriteActivityAction(
    private val viewModel: ElbeMexViewModel,
    private val activityId: Int
) {
    suspend operator fun invoke() {
        val result = withContext(Dispatchers.IO) {
            viewModel.favoriteActivityRepository.assignFavoriteActivity(
                activityId
            )
        }
        // Runs after withContext returns, so the LiveData is set back on the caller's context; the
        // second argument true marks this as an assign, not a delete.
        viewModel.updateFavoriteActivityLiveData.value = UpdateFavoriteActivity(
            activityId,
            true,
            (result is Result.Success),
            false
        )
    }

}
