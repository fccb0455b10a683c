package app.observers

import androidx.lifecycle.Observer
import app.booking.BookingException
import app.elbemex.ElbeMexFragment

/**
 * An observer that acts on its target by kind (ElbeMexFragment builds kind 23): 23, a booking refused
 * by the hub (fee or credits wanting), the loading dialog closed and the refusal shown.
 */
class DispatchingObserver(private val kind: Int, private val target: Any) : Observer<Any> {
    override fun onChanged(value: Any) {
        when (kind) {
            23 -> {
                val fragment = target as ElbeMexFragment
                fragment.dialogCallback?.onCancel()
                fragment.dialogCallback = null
                fragment.hideLoadingState()
                fragment.showBookingError(value as BookingException)
            }
        }
    }
}
