/*
 * Handles a cancel tap. The cancel request runs on Dispatchers.IO, and its result decides the
 * follow-up on the view model: start calendar registration on success, or post a failed cancel
 * result.
 */
package app.elbemex.viewmodel

import app.result.Result
import com.zalnerix.common.entities.api.booking.BookingResult
import com.zalnerix.common.entities.api.booking.Schedule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ClickCancelBookingJob(
    private val viewModel: MyReservationsViewModel,
    private val schedule: Schedule
) {

    suspend operator fun invoke() {

        val requestCancelActivity = withContext(Dispatchers.IO) {
            CancelActivityRequest(viewModel, schedule).invoke()
        }

        when (requestCancelActivity) {
            is Result.Success -> {
                // On success no cancel result is posted here. A registration job starts only while
                // isRegistrationRunning is false, so a second job is not started over a running
                // one.
                if (!viewModel.isRegistrationRunning) {
                    viewModel.registerJob = RegisterActivityInCalendarViewModel(viewModel).start()
                }
            }

            is Result.Failure -> {
                // Failure is the only branch in this job that posts a cancel result.
                viewModel.cancelBookingResult.value = BookingResult(isAvailableCancel = false)
            }
        }
    }
}
