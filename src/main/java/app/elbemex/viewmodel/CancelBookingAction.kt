/*
 * Cancels the booking for one schedule through the view model's repository, passing the view
 * model's cancel token and running the call on the IO dispatcher. A failure posts an unsuccessful
 * BookingResult. A success starts a new countdown unless the countdown is paused.
 */
package app.elbemex.viewmodel

import app.result.Result
import com.zalnerix.common.entities.api.booking.BookingResult
import com.zalnerix.common.entities.api.booking.Schedule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CancelBookingAction(
    private val viewModel: TextInputViewModel,
    private val schedule: Schedule
) {
    suspend operator fun invoke() {
        val result = withContext(Dispatchers.IO) {
            viewModel.cancelBookingRepository.cancelBooking(schedule.id, viewModel.cancelToken)
        }
        // LiveData.value may only be set on the main thread, so this must be invoked from it.
        when (result) {
            is Result.Failure -> viewModel.bookingResultLiveData.value = BookingResult(
                false
            )
            is Result.Success -> {
                if (!viewModel.isCountdownPaused) {
                    // The timer returned by start() replaces the one the view model held.
                    viewModel.bookingCountdownTimer =
                        BookingCountdownTimer(viewModel).start()
                }
            }
        }
    }

}
