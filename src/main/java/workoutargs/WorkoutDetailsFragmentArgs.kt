package workoutargs

import android.os.Bundle
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.historical.HistoricalSession
import com.zalnerix.common.entities.api.training.workout.Execution

/**
 * WorkoutDetailsFragment's arguments (safe-args form), read from the bundle NavigateToWorkoutDetailsFragment
 * builds. Written from the fragment: isMemberView and isReadOnly are not put by that action and stay false.
 */
data class WorkoutDetailsFragmentArgs(
    val exercise: Exercise,
    val executions: Array<Execution>,
    val series: Array<HistoricalSession>,
    val isEditable: Boolean = true,
    val isMemberView: Boolean = false,
    val isReadOnly: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WorkoutDetailsFragmentArgs {
            bundle.setClassLoader(WorkoutDetailsFragmentArgs::class.java.classLoader)
            val exercise = bundle.get("exercise") as Exercise?
                ?: throw IllegalArgumentException("Required argument \"exercise\" is missing and does not have an android:defaultValue")
            val executions = bundle.getParcelableArray("executions")?.map { it as Execution }?.toTypedArray()
                ?: throw IllegalArgumentException("Required argument \"executions\" is missing and does not have an android:defaultValue")
            val series = bundle.getParcelableArray("series")?.map { it as HistoricalSession }?.toTypedArray()
                ?: throw IllegalArgumentException("Required argument \"series\" is missing and does not have an android:defaultValue")
            return WorkoutDetailsFragmentArgs(
                exercise, executions, series, bundle.getBoolean("isEditable", true),
                bundle.getBoolean("isMemberView", false), bundle.getBoolean("isReadOnly", false)
            )
        }
    }
}
