package app.elbemex.viewmodel

import app.result.Result
import com.zalnerix.common.entities.api.booking.UpdateFavoriteActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AssignFavoriteActivityAction(
    private val viewModel: MyReservationsViewModel,
    private val activityId: Int
) {

    suspend operator fun invoke() {
        val result = withContext(Dispatchers.IO) {
            viewModel.favoriteActivityRepository.fetchFavoriteActivity(activityId)
        }
        // Any failure marks the activity as not selected, and loading always ends, whatever the
        // outcome.
        viewModel.favoriteActivityUpdate.value = UpdateFavoriteActivity(
            activityId = activityId,
            isButtonVisible = true,
            isSelected = when (result) {
                is Result.Success -> true
                is Result.Failure -> false
            },
            isLoading = false
        )
    }
}
