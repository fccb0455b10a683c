/*
 * Runs when the user confirms the cancel dialog. It shows the progress bar and hides the list,
 * then issues one of two cancel requests. The choice depends on whether the booking action carries
 * idStaffAssignTask. A missing idTask is sent as 0.
 */
package app.induction2

import android.view.View
import app.dialogs.ResultDialogFragment
import com.zalnerix.common.entities.uimodel.elbemex.BookingData
import com.zalnerix.bravevan.ui.fragments.InductionBookingDetailFragment

class CancelAppointmentConfirmListener(
    private val fragment: InductionBookingDetailFragment,
    private val bookingData: BookingData
) : ResultDialogFragment.ActionListener {
    override fun onAction() {
        fragment.updateScreenVisibility(
            recyclerView = View.GONE,
            progressBar = View.VISIBLE,
        )
        // With idStaffAssignTask present, the request cancels by that id and passes idTask as
        // idStaffCancel. Otherwise it cancels the selected BookingData with idTask. Example:
        // idStaffAssignTask=null, idTask=7 gives requestCancelAppointment(bookingData, 7).
        fragment.args.bookingAction.idStaffAssignTask?.let {
            fragment.viewModel.requestCancelAppointmentByIdStaffAssignTask(
                idStaffAssignTask = fragment.args.bookingAction.idStaffAssignTask ?: 0,
                idStaffCancel = fragment.args.bookingAction.idTask ?: 0
            )
        } ?: run {
            fragment.viewModel.requestCancelAppointment(
                bookingData,
                fragment.args.bookingAction.idTask ?: 0
            )
        }
    }
}
