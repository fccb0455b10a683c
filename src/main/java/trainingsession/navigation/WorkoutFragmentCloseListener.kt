/*
 * Handles a dialog's action by finishing the activity that hosts the workout fragment; it does
 * nothing when the fragment has no activity.
 */
package trainingsession.navigation

import app.dialogs.ResultDialogFragment
import com.zalnerix.training.trainingsession.fragment.WorkoutFragment

class WorkoutFragmentCloseListener(private val fragment: WorkoutFragment) :
    ResultDialogFragment.ActionListener {
    override fun onAction() {
        fragment.activity?.finish()
    }
}
