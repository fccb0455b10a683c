/*
 * Runs for ten seconds with a tick each second. It writes a loading message, then a wait hint,
 * into the view model's message LiveData. When it runs out, it publishes a failed BookingResult.
 */
package app.elbemex.viewmodel

import android.os.CountDownTimer
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.booking.BookingResult

class BookingCountdownTimer(private val viewModel: TextInputViewModel) :
    CountDownTimer(10000, 1000) {
    override fun onTick(millisUntilFinished: Long) {

        // Loading text during the first seconds, a wait hint around the five-second mark.
        if (millisUntilFinished in 8000..10000) {
            viewModel.messageLiveData.value = R.string.txt_generic_loading
        } else if (millisUntilFinished in 4000..5000) {
            viewModel.messageLiveData.value = R.string.message_wait_5_seconds
        }
    }

    /**
     * Letting the countdown reach zero counts as a failed booking.
     */
    override fun onFinish() {
        viewModel.bookingResultLiveData.value =
            BookingResult(isSuccess = false)
    }

}
