package workoutargs

import android.os.Bundle
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.historical.HistoricalSession
import com.zalnerix.common.entities.api.training.workout.Execution

/**
 * WorkoutDetailsFragment's arguments (safe-args form), read from the bundle NavigateToWorkoutDetailsFragment
 * builds. The fragment reads them as exercise/executions/series/isEditable/isMemberView/isReadOnly, the Java
 * observers (FragmentResultCallback, CallbackDispatcher) as fields under the names workoutTitle, historicalSessions,
 * editMode, fromCalendar and executionItems; both name the same values. fromCalendar and isReadOnly are not put
 * by that action and stay false.
 */
data class WorkoutDetailsFragmentArgs(
    @JvmField val exercise: Exercise,
    @JvmField val workoutTitle: String,
    @JvmField val executions: Array<Execution>,
    @JvmField val historicalSessions: Array<HistoricalSession>,
    @JvmField val editMode: Boolean = true,
    @JvmField val fromCalendar: Boolean = false,
    val isReadOnly: Boolean = false
) : NavArgs {
    @JvmField val executionItems: Array<Execution> = executions
    val series: Array<HistoricalSession> get() = historicalSessions
    val isEditable: Boolean get() = editMode
    val isMemberView: Boolean get() = fromCalendar

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WorkoutDetailsFragmentArgs {
            bundle.setClassLoader(WorkoutDetailsFragmentArgs::class.java.classLoader)
            val exercise = bundle.get("exercise") as Exercise?
                ?: throw IllegalArgumentException("Required argument \"exercise\" is missing and does not have an android:defaultValue")
            val title = bundle.getString("title")
                ?: throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            val executions = bundle.getParcelableArray("executions")?.map { it as Execution }?.toTypedArray()
                ?: throw IllegalArgumentException("Required argument \"executions\" is missing and does not have an android:defaultValue")
            val series = bundle.getParcelableArray("series")?.map { it as HistoricalSession }?.toTypedArray()
                ?: throw IllegalArgumentException("Required argument \"series\" is missing and does not have an android:defaultValue")
            return WorkoutDetailsFragmentArgs(
                exercise, title, executions, series, bundle.getBoolean("isEditable", true),
                bundle.getBoolean("fromCalendar", false), bundle.getBoolean("isReadOnly", false)
            )
        }
    }
}
