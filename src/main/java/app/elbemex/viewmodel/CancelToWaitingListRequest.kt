/*
 * Asks the waiting-list repository to remove the entry for one schedule, keyed by the schedule's
 * id.
 */
package app.elbemex.viewmodel

import com.zalnerix.common.entities.api.booking.Schedule

class CancelToWaitingListRequest(
    private val viewModel: MyReservationsViewModel,
    private val schedule: Schedule
) {
    suspend operator fun invoke() =
        viewModel.waitingListRepository.cancelToWaitingList(
            entityId = schedule.id
        )
}
