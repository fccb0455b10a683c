/*
 * Cancels a booked video call on the IO dispatcher via the view model's task repository, then
 * reports the outcome to the view model.
 */
package chat.viewmodels

import app.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CancelVideoCallReservedCoroutine(
    private val viewModel: ScheduledVideoCallViewModel,
    private val centerId: Int,
    private val bookingId: Int
) {
    suspend operator fun invoke() {
        val result = withContext(Dispatchers.IO) {
            viewModel.taskServiceRepository.cancelVideoCall(
                centerId, bookingId
            )
        }
        // True only for Result.Success, and false for any other result.
        viewModel.videoCallCancelled.value = result is Result.Success
    }
}
