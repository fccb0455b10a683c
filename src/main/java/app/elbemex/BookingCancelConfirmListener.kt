/*
 * Confirm action of the cancel-reservation dialog: it stores the row position on the fragment,
 * closes its loader, then asks the view model to cancel the schedule.
 */
package app.elbemex

import com.zalnerix.common.entities.api.booking.Schedule
import app.dialogs.ResultDialogFragment

class BookingCancelConfirmListener(
    private val fragment: MyReservationsFragment,
    private val position: Int,
    private val schedule: Schedule
) : ResultDialogFragment.ActionListener {

    override fun onAction() {
        fragment.selectedPosition = position
        fragment.loadingDialog?.onCancel()
        fragment.viewModel.clickCancelBooking(schedule)
    }
}
