/*
 * Adds an activity to favourites through the owning view model's repository on the IO dispatcher,
 * then publishes an UpdateFavoriteActivity on that screen's observable field. Each public
 * constructor passes exactly one non-null view model, so only one of the two branches in invoke
 * runs per call. Must be called from a coroutine; the published value is set after withContext
 * returns, back on the caller's context.
 */
package app.elbemex.viewmodel

import app.result.Result
import com.zalnerix.common.entities.api.booking.UpdateFavoriteActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Marks a class as a favourite. Two screens use it: my reservations (MyReservationsViewModel,
 * fetchFavoriteActivity, favoriteActivityUpdate) and the timetable (TextInputViewModel,
 * assignFavoriteActivity, updateFavoriteActivityLiveData); each constructor keeps its screen's
 * behaviour.
 */
class AssignFavoriteActivityAction private constructor(
    private val reservationsViewModel: MyReservationsViewModel?,
    private val timetableViewModel: TextInputViewModel?,
    private val activityId: Int
) {
    constructor(viewModel: MyReservationsViewModel, activityId: Int) : this(viewModel, null, activityId)

    constructor(viewModel: TextInputViewModel, activityId: Int) : this(null, viewModel, activityId)

    suspend operator fun invoke() {
        reservationsViewModel?.let { viewModel ->
            val result = withContext(Dispatchers.IO) {
                viewModel.favoriteActivityRepository.assignFavoriteActivity(activityId)
            }
            // isAddFavorite is always true because this action only adds; Success maps to true,
            // Failure to false, and loading is cleared.
            viewModel.favoriteActivityUpdate.value = UpdateFavoriteActivity(
                activityId = activityId,
                isAddFavorite = true,
                result = when (result) {
                    is Result.Success -> true
                    is Result.Failure -> false
                },
                isLoading = false
            )
        }
        timetableViewModel?.let { viewModel ->
            val result = withContext(Dispatchers.IO) {
                viewModel.favoriteActivityRepository.assignFavoriteActivity(
                    activityId
                )
            }
            // Same payload as the branch above, passed positionally; any result other than Success
            // gives false.
            viewModel.updateFavoriteActivityLiveData.value = UpdateFavoriteActivity(
                activityId,
                true,
                (result is Result.Success),
                false
            )
        }
    }
}
