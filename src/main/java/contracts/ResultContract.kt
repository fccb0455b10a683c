package contracts

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract
import com.zalnerix.common.entities.api.workout.WorkoutBlockDetail
import com.zalnerix.workout.activities.CloneLoadExercisesActivity

/**
 * Opens the clone-loads screen (CloneLoadExercisesActivity) for an exercise ("EXERCISE_SELECTED") and the
 * exercises it may copy from ("EXERCISE_LIST"), the extras that screen reads; the result is the
 * screen's result as given. [requestCode] tells the launching screen's launchers apart.
 */
class ResultContract(val requestCode: Int) :
    ActivityResultContract<Pair<WorkoutBlockDetail, List<WorkoutBlockDetail>?>, ActivityResult>() {

    override fun createIntent(context: Context, input: Pair<WorkoutBlockDetail, List<WorkoutBlockDetail>?>): Intent =
        Intent(context, CloneLoadExercisesActivity::class.java)
            .putExtra("EXERCISE_SELECTED", input.first)
            .putParcelableArrayListExtra("EXERCISE_LIST", ArrayList(input.second.orEmpty()))

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult = ActivityResult(resultCode, intent)
}
