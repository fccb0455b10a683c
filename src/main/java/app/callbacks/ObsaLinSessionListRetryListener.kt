/*
 * Retry action for the session-list result dialog: it shows the frame layout, hides the list and
 * calls requestTrainingDataWithId again for the workout header id in the fragment's arguments.
 */
package app.callbacks

import android.view.View
import app.dialogs.ResultDialogFragment
import app.obsalin.viewmodel.requestTrainingDataWithId
import com.zalnerix.training.obsalin.fragment.ObsaLinSessionListFragment

class ObsaLinSessionListRetryListener(private val fragment: ObsaLinSessionListFragment) :
    ResultDialogFragment.ActionListener {

    override fun onAction() {
        fragment.binding.frameLayout.visibility = View.VISIBLE
        fragment.binding.recyclerView.visibility = View.GONE

        fragment.listViewModel.requestTrainingDataWithId(fragment.navArgs.value.idWorkoutHeader)
    }
}
