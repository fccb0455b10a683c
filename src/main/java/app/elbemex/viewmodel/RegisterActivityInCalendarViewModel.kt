package app.elbemex.viewmodel

import android.os.CountDownTimer
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.booking.BookingResult

/**
 * The reservations' wait for the booking hub after a cancel (ClickCancelBookingJob starts it): ten
 * seconds with the loading text; if the hub has not confirmed the cancel by then, the cancel is
 * reported as not done.
 */
class RegisterActivityInCalendarViewModel(private val viewModel: MyReservationsViewModel) :
    CountDownTimer(10000, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        viewModel.isRegistrationRunning = true
        if (millisUntilFinished in 4000..5000) {
            viewModel.cancelData.value = R.string.message_wait_5_seconds
        }
    }

    override fun onFinish() {
        viewModel.isRegistrationRunning = false
        viewModel.cancelBookingResult.value = BookingResult(isAvailableCancel = false)
    }
}
