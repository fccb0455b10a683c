package appointments

import app.dialogs.ResultDialogFragment
import com.zalnerix.chat.ui.fragments.ScheduledVideoCallFragment

/**
 * The "cancel the appointment?" dialog's yes button (app/messaging/ViewClickListener kind 2):
 * cancels the scheduled video call of the screen's appointment. Written from that caller.
 */
class CancelAppointmentListener(private val fragment: ScheduledVideoCallFragment) : ResultDialogFragment.ActionListener {
    override fun onAction() {
        fragment.videoCallViewModel.cancelVideoCall(fragment.args.appointment)
    }
}
