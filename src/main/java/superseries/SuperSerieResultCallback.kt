/*
 * Handles an activity result for one of two screens, chosen by [kind]. A result that is not
 * RESULT_OK, or that has no intent, is dropped. For kind 11, the workout read from the result is
 * passed to a reorder coroutine. Any other kind finishes the create screen when the saved flag is
 * true.
 */
package superseries

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.IntentCompat
import androidx.lifecycle.viewModelScope
import app.workout.coroutines.BookingReorderWorkoutCoroutine
import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import com.zalnerix.workout.activities.BookingWorkoutActivity
import com.zalnerix.workout.activities.CreateWorkoutActivity
import kotlinx.coroutines.launch

/**
 * Written from its two callers: kind 11, BookingWorkoutActivity's reordered workout (ReorderableWorkoutActivity's
 * "WORKOUT_SCREEN"); kind 12, CreateWorkoutActivity's save screen (SaveWorkoutSessionActivity's "WORKOUT_SAVED"): saved, the
 * create screen closes.
 */
class SuperSerieResultCallback(private val kind: Int, private val target: Any) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        val data = result.data ?: return
        when (kind) {
            11 -> {
                // target is cast according to kind, so it must be the matching activity or this
                // throws.
                val viewModel = (target as BookingWorkoutActivity).viewModel
                // If the result has no workout, nothing happens.
                val workout = IntentCompat.getParcelableExtra(data, "WORKOUT_SCREEN", WorkoutDataDto::class.java) ?: return
                // The reorder runs in the view model's scope, so it is cancelled together with
                // that view model.
                viewModel.viewModelScope.launch { BookingReorderWorkoutCoroutine(viewModel, workout)() }
            }
            else -> if (data.getBooleanExtra("WORKOUT_SAVED", false)) (target as CreateWorkoutActivity).finish()
        }
    }
}
