package workouts

import android.view.View
import app.training.view.ExerciseDetailView

// The add row of a workout's exercise list (addreplace.adapter.WorkoutListAdapter): [kind] selects
// what a tap does to [target], the list's ExerciseDetailView. Missing from the sources; written from
// its callers: kind 0 is the greyed add of a list that can't be edited (the "no permission"
// message), kind 1 the add of an editable list (the add-activity screen).
class AddExerciseClickListener(
    private val kind: Int,
    private val target: Any?,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as ExerciseDetailView).onExerciseDeleted()
            1 -> (target as ExerciseDetailView).onLoadingFinished()
        }
    }
}
