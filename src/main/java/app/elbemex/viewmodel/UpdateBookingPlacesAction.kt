/*
 * After a booking, reloads the schedule's places on the IO dispatcher and stores them either as
 * numbered places on the schedule or as a place map on the view model. It then publishes the
 * booking result. That happens last and whatever the lookup returned, so bookingResult observers
 * see places already updated whenever the lookup succeeded.
 */
package app.elbemex.viewmodel

import app.result.Result
import com.zalnerix.common.entities.api.booking.BookingResult
import com.zalnerix.common.entities.api.booking.Schedule
import com.zalnerix.common.entities.api.booking.maps.MapsAndPlacesBooking
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateBookingPlacesAction(
    private val viewModel: TextInputViewModel,
    private val result: BookingResult,
    private val schedule: Schedule
) {

    suspend operator fun invoke() {

        val places = withContext(Dispatchers.IO) {
            viewModel.bookingPlacesRepository.getBookingPlaces(schedule.id)
        }

        when (places) {
            is Result.Success -> {
                val bookingResults: MapsAndPlacesBooking = places.data
                val bookingPlaceNumbered = bookingResults.bookingPlaceNumbered
                // Numbered places take precedence; the map is only used when no numbered places
                // come back.
                if (bookingPlaceNumbered != null) {
                    schedule.places = viewModel.bookingPlacesRepository.toUiState(
                        viewModel.bookingPlacesRepository.toNumberedPlaces(bookingPlaceNumbered)
                    )
                } else {
                    val bookingPlaceMap = bookingResults.bookingPlaceMap
                    if (bookingPlaceMap != null) {
                        viewModel.bookingPlaceMap.value = bookingPlaceMap
                    }
                }
            }
            is Result.Failure -> Unit
        }

        viewModel.bookingResult.value = result
    }
}
