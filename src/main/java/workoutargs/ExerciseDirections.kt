/*
 * Pairs the workout-details-to-historical-sessions navigation action with its arguments:
 * NavController looks up actionId in the graph and passes arguments to the destination.
 */
package workoutargs

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.workout.Execution

/**
 * WorkoutDetailsFragment's way back to the exercise's historical sessions: the arguments
 * HistoricalSessionsFragmentArgs reads (exercise, executions and its two flags).
 */
data class ExerciseDirections(
    val exercise: Exercise,
    val executions: Array<Execution>,
    val isEditable: Boolean = true,
    val hideEditComponents: Boolean = false
) : NavDirections {
    override val actionId: Int = R.id.action_workout_details_to_historical_sessions
    /**
     * This is a getter, so every read builds a new Bundle from the current fields.
     */
    override val arguments: Bundle
        get() = Bundle().apply {
            putParcelable("exercise", exercise)
            // Kotlin arrays are invariant, so Array<Execution> needs an unchecked cast to fit
            // putParcelableArray's parameter type.
            @Suppress("UNCHECKED_CAST")
            putParcelableArray("executions", executions as Array<Parcelable?>)
            putBoolean("isEditable", isEditable)
            putBoolean("hideEditComponents", hideEditComponents)
        }
}
