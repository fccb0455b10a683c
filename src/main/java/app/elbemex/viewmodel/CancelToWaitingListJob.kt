/*
 * Cancels a schedule's waiting-list entry and reports the outcome to the view model. The request
 * runs on Dispatchers.IO, and the result is then written back in the caller's coroutine context.
 */
package app.elbemex.viewmodel

import app.result.Result
import com.zalnerix.common.entities.api.booking.BookingResult
import com.zalnerix.common.entities.api.booking.Schedule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CancelToWaitingListJob(
    private val viewModel: MyReservationsViewModel,
    private val schedule: Schedule
) {

    suspend operator fun invoke() {
        val requestCancelToWaitingList = withContext(Dispatchers.IO) {
            CancelToWaitingListRequest(
                viewModel,
                schedule
            ).invoke()
        }

        // Result.Success maps to true, and every other result maps to false.
        viewModel.cancelBookingResult.value =
            BookingResult(requestCancelToWaitingList is Result.Success)
    }
}
