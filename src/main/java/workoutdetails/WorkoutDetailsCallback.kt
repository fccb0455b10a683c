package workoutdetails

import app.dialogs.ResultDialogFragment
import com.zalnerix.training.trainingsession.fragment.workoutdetails.WorkoutDetailsFragment

/**
 * The workout details' cancel-exercise dialog (app.messaging.DispatchingClickListener's default kind
 * shows it): the chosen reason (the dialog's index, sent from 1) skips the exercise, as the
 * calendar's exercise list does; the view model's details/error tell how it went.
 */
internal class WorkoutDetailsCallback(private val fragment: WorkoutDetailsFragment) : ResultDialogFragment.IndexListener {

    override fun onIndexSelected(index: Int) {
        fragment.viewModel.skipExercise(fragment.args.exercise, index + 1)
    }
}
