/*
 * Loads the places for one schedule on the IO dispatcher and publishes them to one of two LiveData
 * streams. The repository converts numbered places into a UI state for bookingPlacesLiveData. Only
 * when they are null is the place map posted unchanged. A failed call posts nothing, so observers
 * keep their previous values.
 */
package app.elbemex.viewmodel

import app.result.Result
import com.zalnerix.common.entities.api.booking.Schedule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetBookingPlacesAction(
    private val viewModel: TextInputViewModel,
    private val schedule: Schedule
) {
    suspend operator fun invoke() {
        when (val result = withContext(Dispatchers.IO) {
            viewModel.bookingPlacesRepository.getBookingPlaces(schedule.id)
        }) {
            is Result.Failure -> Unit
            is Result.Success -> {
                val placesResult = result.data
                // Numbered places take precedence over the place map
                placesResult.bookingPlaceNumbered?.let {
                    // The raw numbered data goes through toNumberedPlaces first, and its output is
                    // what toUiState receives.
                    viewModel.bookingPlacesLiveData.value = viewModel.bookingPlacesRepository.toUiState(
                        viewModel.bookingPlacesRepository.toNumberedPlaces(it)
                    )
                } ?: placesResult.bookingPlaceMap?.let {
                    viewModel.bookingPlaceMapLiveData.value = it
                }
            }
        }
    }
}
