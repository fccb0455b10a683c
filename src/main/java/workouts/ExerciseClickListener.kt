package workouts

import android.view.View
import app.training.ExerciseDialogs
import app.training.view.ExerciseDetailView
import com.zalnerix.common.entities.api.training.Exercise

// The "more" button of an exercise row (addreplace.adapter.WorkoutListAdapter, circuit and compact
// rows): opens the exercise's actions menu. Missing from the sources; written from its callers.
class ExerciseClickListener(
    private val exercisesClickListener: ExerciseDetailView,
    private val exercise: Exercise,
    private val exercisesSize: Int,
    private val isEditable: Boolean,
) : View.OnClickListener {

    override fun onClick(view: View) {
        ExerciseDialogs.showExerciseMenu(view, exercisesClickListener, exercise, exercisesSize, isEditable)
    }
}
