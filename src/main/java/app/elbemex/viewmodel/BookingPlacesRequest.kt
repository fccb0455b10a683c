/*
 * Fetches the booking places for one schedule, keyed by the schedule's id, through the view
 * model's places repository.
 */
package app.elbemex.viewmodel

import com.zalnerix.common.entities.api.booking.Schedule

class BookingPlacesRequest(
    private val viewModel: MyReservationsViewModel,
    private val schedule: Schedule
) {
    suspend operator fun invoke() =
        viewModel.placesRepository.getBookingPlaces(schedule.id)
}
