/*
 * Removes the schedule from the waiting list on the IO dispatcher, then posts a pair whose first
 * element tells whether the call succeeded.
 */
package app.elbemex.viewmodel

import app.result.Result
import com.zalnerix.common.entities.api.booking.Schedule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CancelToWaitingListAction(
    private val viewModel: TextInputViewModel,
    private val schedule: Schedule
) {
    suspend operator fun invoke() {
        val result = withContext(Dispatchers.IO) {
            viewModel.waitingListRepository.cancelToWaitingList(schedule.id)
        }
        // The message part is always empty, on failure too.
        viewModel.waitingListResultLiveData.value =
            Pair((result is Result.Success), "")
    }

}
