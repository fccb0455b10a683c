/*
 * Cancels the booking for one schedule, passing its id as the activity id together with the view
 * model's auth token.
 */
package app.elbemex.viewmodel

import com.zalnerix.common.entities.api.booking.Schedule

class CancelActivityRequest(
    private val viewModel: MyReservationsViewModel,
    private val schedule: Schedule
) {
    suspend operator fun invoke() =
        viewModel.bookingRepository.cancelBooking(
            activityId = schedule.id,
            token = viewModel.authToken
        )
}
