/*
 * Handles the exercise list returned by the exercise bank. The activity's selected super-serie and
 * selected exercise together decide whether the picks replace an exercise or are added. The
 * selection is then reset.
 */
package series

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.IntentCompat
import androidx.lifecycle.viewModelScope
import app.workout.coroutines.addExerciseSuspend
import app.workout.coroutines.addExercisesToSuperSerie
import app.workout.coroutines.replaceExerciseSuspend
import app.workout.coroutines.replaceExerciseToSuperSerie
import com.zalnerix.common.entities.api.workout.exercisesbank.ExerciseBankItem
import com.zalnerix.workout.activities.BookingWorkoutActivity
import kotlinx.coroutines.launch

/**
 * BookingWorkoutActivity's exercise-bank result (its exerciseAddLauncher, kind 28; written from that caller): the picks
 * replace the selected exercise (in its super-serie) or are added, as CreateWorkoutResultCallback 0 does for a new workout.
 */
class EditSeriesResultCallback(private val kind: Int, private val target: Any) : ActivityResultCallback<ActivityResult> {
    /**
     * Returns early when the result is cancelled or carries no "ADD_EXERCISES_KEY" list. In that
     * case the selections stay as they were.
     */
    override fun onActivityResult(result: ActivityResult) {
        val activity = target as BookingWorkoutActivity
        if (result.resultCode != Activity.RESULT_OK) return
        val picks = result.data?.let { IntentCompat.getParcelableArrayListExtra(it, "ADD_EXERCISES_KEY", ExerciseBankItem::class.java) } ?: return
        val viewModel = activity.viewModel
        val superSerie = activity.selectedSuperSerie
        val exercise = activity.selectedExercise
        // There are four cases. With both a super-serie and an exercise, the first pick replaces
        // the exercise inside the super-serie. With a super-serie alone, all picks are added to
        // it. With an exercise alone, the first pick replaces it in a viewModelScope coroutine.
        // With neither, all picks are added as new exercises.
        when {
            superSerie != null && exercise != null -> viewModel.replaceExerciseToSuperSerie(superSerie, exercise, picks.first())
            superSerie != null -> viewModel.addExercisesToSuperSerie(superSerie, picks)
            exercise != null -> viewModel.viewModelScope.launch { viewModel.replaceExerciseSuspend(exercise, picks.first()) }
            else -> viewModel.viewModelScope.launch { viewModel.addExerciseSuspend(picks) }
        }
        // Clearing both selections keeps the next result from acting on this one's targets.
        activity.selectedExercise = null
        activity.selectedSuperSerie = null
    }
}
