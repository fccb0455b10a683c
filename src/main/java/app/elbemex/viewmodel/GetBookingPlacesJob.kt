/*
 * Loads the booking places for a schedule on Dispatchers.IO. It publishes them to one of two view
 * model outputs, depending on which layout the response carries.
 */
package app.elbemex.viewmodel

import app.result.Result
import com.zalnerix.common.entities.api.booking.Schedule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetBookingPlacesJob(
    private val viewModel: MyReservationsViewModel,
    private val schedule: Schedule
) {

    suspend operator fun invoke() {
        val requestBookingPlaces = withContext(Dispatchers.IO) {
            BookingPlacesRequest(
                viewModel,
                schedule
            ).invoke()
        }

        // Non-success results are ignored, so both outputs keep their previous values.
        when (requestBookingPlaces) {
            is Result.Success -> {
                requestBookingPlaces.data.apply {
                    // Numbered places take precedence: they are converted to a UI state and
                    // posted. The map is used only when bookingPlaceNumbered is null, and if both
                    // are null nothing is posted.
                    bookingPlaceNumbered?.let {
                        viewModel.bookingPlacesResult.value = viewModel.placesRepository.toUiState(
                            viewModel.placesRepository.toNumberedPlaces(it)
                        )
                    } ?: bookingPlaceMap?.let {
                        viewModel.bookingPlaceMapResult.value = it
                    }
                }
            }
            else -> {}
        }
    }
}
