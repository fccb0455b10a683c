/*
 * Runs from a result dialog. It logs a schedule-meeting analytics event with no parameters, then
 * triggers back navigation on the hosting activity.
 */
package app.induction2

import app.dialogs.ResultDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.zalnerix.bravevan.ui.fragments.InductionBookingDetailFragment

class ScheduleMeetingClickListener(private val fragment: InductionBookingDetailFragment) :
    ResultDialogFragment.ActionListener {

    override fun onAction() {
        FirebaseAnalytics.getInstance(fragment.requireContext()).logEvent(EVENT_NAME_ONBOARDING_ASSISTANT_SCHEDULE_MEETING, null)
        // If the fragment has no activity, back navigation is skipped and only the event is
        // logged.
        fragment.activity?.onBackPressed()
    }

    companion object {
        const val EVENT_NAME_ONBOARDING_ASSISTANT_SCHEDULE_MEETING =
            "Evnt_Btn_ScheduleMeeting"
    }
}
