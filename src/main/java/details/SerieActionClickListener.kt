package details

import android.view.View
import app.training.view.ExerciseDetailView
import app.training.view.SerieEditListener

// A greyed action of a list that can't be edited: [kind] selects which screen [target] is and so
// how it tells the member so. Missing from the sources; written from its callers: kind 0 the
// executions icon of an exercise's series (addreplace.adapter.WorkoutDetailsAdapter, a
// SerieEditListener), kind 1 the "more" button of an exercise row (addreplace.adapter.WorkoutListAdapter,
// an ExerciseDetailView).
class SerieActionClickListener(
    private val kind: Int,
    private val target: Any?,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as SerieEditListener).onSaveClicked()
            1 -> (target as ExerciseDetailView).onExerciseDeleted()
        }
    }
}
