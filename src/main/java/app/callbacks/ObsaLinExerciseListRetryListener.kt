/*
 * Retry action for the exercise-list result dialog: it shows the frame layout, hides the list and
 * has the view model reload the workout whose id is in the fragment's arguments.
 */
package app.callbacks

import android.view.View
import app.dialogs.ResultDialogFragment
import com.zalnerix.training.obsalin.fragment.ObsaLinExerciseListFragment

class ObsaLinExerciseListRetryListener(private val fragment: ObsaLinExerciseListFragment) :
    ResultDialogFragment.ActionListener {

    override fun onAction() {
        fragment.binding.frameLayout.visibility = View.VISIBLE
        fragment.binding.recyclerView.visibility = View.GONE

        fragment.viewModel.loadData(fragment.args.workoutInfo.id)
    }
}
