/*
 * Handles a booking slot picked on the induction booking detail screen. The branch depends on the
 * type of the BookingAction in the fragment's navigation args. A cancel action opens a yes/no
 * warning dialog, and the cancel request only runs when the user confirms. Any other type starts a
 * booking request at once. All state is read from the fragment: its args, its view model and its
 * visibility helper.
 */
package app.induction2

import android.view.View
import app.dialogs.ResultDialogFragment
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.commons.ResultData
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen
import com.zalnerix.common.entities.uimodel.elbemex.BookingActionType
import com.zalnerix.common.entities.uimodel.elbemex.BookingData
import com.zalnerix.bravevan.ui.fragments.InductionBookingDetailFragment
import timetable.booking2.BookingSelectionListener

class BookingDetailActionListener(private val fragment: InductionBookingDetailFragment) :
    BookingSelectionListener {

    override fun onBookingSelected(data: BookingData) {
        // Only CANCEL_APPOINTMENT asks for confirmation; every other type falls through to the
        // booking request.
        if (fragment.args.bookingAction.type == BookingActionType.CANCEL_APPOINTMENT) {
            val resultData = ResultData().apply {
                title = fragment.getString(R.string.txt_warning)
                subtitle = fragment.getString(R.string.txt_question_cancel_appointment)
                text1 = fragment.getString(R.string.txt_cancel_appointment_explanation)
                type = TypeResultScreen.DOUBLE_BUTTON_TEXT
                level = LevelResultScreen.WARNING
                textButton1 = fragment.getString(R.string.btn_txt_yes)
                textButton2 = fragment.getString(R.string.btn_txt_no)
                // The confirm listener keeps the selected BookingData, so the cancel request later
                // uses the slot chosen here.
                mainAction = CancelAppointmentConfirmListener(fragment, data)
            }
            val dialog = ResultDialogFragment()
            dialog.resultData = resultData
            // The dialog goes on the parent fragment manager with an empty tag, so this code never
            // looks it up again by tag.
            dialog.show(fragment.parentFragmentManager, "")
        } else {
            // The list is hidden and the progress bar shown before the request, so the slot cannot
            // be picked again while it runs.
            fragment.updateScreenVisibility(
                recyclerView = View.GONE,
                progressBar = View.VISIBLE
            )
            fragment.viewModel.requestBookAppointment(data, fragment.args.bookingAction)
        }
    }
}
