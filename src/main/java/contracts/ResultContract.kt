package contracts

import android.content.Context
import android.content.Intent
import android.app.Activity
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.IntentCompat
import com.zalnerix.common.entities.api.workout.WorkoutBlockDetail
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.workout.activities.CloneLoadExercisesActivity

/**
 * Opens the clone-loads screen (CloneLoadExercisesActivity) for an exercise ("EXERCISE_SELECTED") and the
 * exercises it may copy from ("EXERCISE_LIST"), the extras that screen reads; the result is the
 * exercise picked ("EXERCISE_RESULT"), null when the screen was left without one: the value the
 * workout screens' result dispatchers take (WorkoutEventListener, FragmentResultCallback). [requestCode]
 * tells the launching screen's launchers apart. (CreateWorkout/BookingWorkout named it PickImageContract.)
 */
class ResultContract(val requestCode: Int) :
    ActivityResultContract<Pair<WorkoutBlockDetail, List<WorkoutBlockDetail>?>, WorkoutExerciseItem?>() {

    override fun createIntent(context: Context, input: Pair<WorkoutBlockDetail, List<WorkoutBlockDetail>?>): Intent =
        Intent(context, CloneLoadExercisesActivity::class.java)
            .putExtra("EXERCISE_SELECTED", input.first)
            .putParcelableArrayListExtra("EXERCISE_LIST", ArrayList(input.second.orEmpty()))

    override fun parseResult(resultCode: Int, intent: Intent?): WorkoutExerciseItem? =
        if (resultCode == Activity.RESULT_OK && intent != null)
            IntentCompat.getParcelableExtra(intent, "EXERCISE_RESULT", WorkoutExerciseItem::class.java)
        else null
}
