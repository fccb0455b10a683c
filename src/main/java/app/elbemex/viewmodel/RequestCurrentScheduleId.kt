/*
 * Calls requestCalendar, then fetches the calendar on the IO dispatcher and picks, from its first
 * entry, the schedule whose id equals selectedScheduleId. Numbered-seat schedules go to
 * UpdateBookingPlacesAction in a new coroutine; all others are published to bookingResultLiveData.
 * A failed fetch or lookup publishes a BookingResult with isSuccess false, and isLoading is
 * cleared first in both branches.
 */
package app.elbemex.viewmodel

import androidx.lifecycle.viewModelScope
import app.result.Result
import com.zalnerix.common.entities.api.booking.BookingResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun TextInputViewModel.requestResultScheduleCurrentId() {
    requestCalendar()
    when (val calendarResult = withContext(Dispatchers.IO) { scheduleRepository.getCalendarApp(calendarId = calendarId) }) {
        is Result.Success -> {

            isLoading = false
            // An empty calendar list or no matching schedule makes one of the [0] lookups throw,
            // and the catch turns that into a failed result.
            try {
                BookingResult(
                    isSuccess = true,
                    schedule = calendarResult.data.calendar[0].schedules.filter {
                        it.id == selectedScheduleId
                    }[0]
                ).apply {
                    // Numbered-seat bookings are handed to UpdateBookingPlacesAction instead of being published here.
                    if (this.schedule?.bookingInfo?.isNumberedSeat == true) {
                        schedule?.let {
                            // On this path bookingResultLiveData is not set here; the action gets
                            // the result and the non-null schedule.
                            viewModelScope.launch {
                                UpdateBookingPlacesAction(
                                    viewModel = this@requestResultScheduleCurrentId,
                                    result = this@apply,
                                    schedule = it
                                ).invoke()
                            }
                        }
                    } else {
                        bookingResultLiveData.value = this
                    }
                }
            } catch (e: Exception) {
                bookingResultLiveData.value =
                    BookingResult(
                        isSuccess = false
                    )
            }
        }

        is Result.Failure -> {
            isLoading = false
            bookingResultLiveData.value =
                BookingResult(
                    isSuccess = false
                )
        }
    }
}
