/*
 * Retry action for the exercise-details result dialog: it shows the frame layout, hides the list,
 * then has the view model reload data for the exercise id in the fragment's arguments.
 */
package app.callbacks

import android.view.View
import app.dialogs.ResultDialogFragment
import com.zalnerix.training.obsalin.fragment.ObsaLinExerciseDetailsFragment

class ExerciseDetailsRetryListener(private val fragment: ObsaLinExerciseDetailsFragment) :
    ResultDialogFragment.ActionListener {

    override fun onAction() {
        fragment.binding.frameLayout.visibility = View.VISIBLE
        fragment.binding.recyclerView.visibility = View.GONE

        fragment.viewModel.loadData(fragment.args.exerciseInfo.id)
    }
}
