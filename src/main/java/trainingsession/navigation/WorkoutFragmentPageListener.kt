/*
 * Maps the index picked in a result dialog to the workout fragment's satisfaction dialog. Index 0
 * reports all exercises completed and index 1 reports not all, while any other index is ignored.
 */
package trainingsession.navigation

import app.dialogs.ResultDialogFragment
import com.zalnerix.training.trainingsession.fragment.WorkoutFragment

class WorkoutFragmentPageListener(private val fragment: WorkoutFragment) :
    ResultDialogFragment.IndexListener {
    override fun onIndexSelected(index: Int) {
        when (index) {
            0 -> {
                fragment.showSatisfactionDialog(allExercisesCompleted = true)
            }
            1 -> {
                fragment.showSatisfactionDialog(allExercisesCompleted = false)
            }
        }
    }
}
