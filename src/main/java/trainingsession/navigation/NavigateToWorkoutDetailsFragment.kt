/*
 * Wraps an exercise, a title, executions, session series and three display flags as a navigation
 * request for navigate_to_workout_details_fragment. Each read of arguments builds a new Bundle.
 * The keys "exercise", "executions", "isEditable" and "hideEditComponents" match the names
 * HistoricalSessionsFragmentArgs.fromBundle reads.
 */
package trainingsession.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.historical.HistoricalSession
import com.zalnerix.common.entities.api.training.workout.Execution
import java.io.Serializable

data class NavigateToWorkoutDetailsFragment(
    val exercise: Exercise,
    val title: String,
    val executions: Array<Execution>,
    val series: Array<HistoricalSession>,
    val isEditable: Boolean = true,
    val hideValidate: Boolean = false,
    val hideEditComponents: Boolean = false
) : NavDirections {
    override val actionId: Int = R.id.navigate_to_workout_details_fragment
    override val arguments: Bundle
        get() = Bundle().apply {
            // The choice rests on the declared Exercise class. Parcelable is preferred, and a
            // class that is neither Parcelable nor Serializable makes every read of arguments
            // throw.
            if (Parcelable::class.java.isAssignableFrom(Exercise::class.java)) {
                putParcelable("exercise", this@NavigateToWorkoutDetailsFragment.exercise as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Exercise::class.java)) {
                putSerializable(
                    "exercise",
                    this@NavigateToWorkoutDetailsFragment.exercise as Serializable
                )
            } else {
                throw UnsupportedOperationException("${Exercise::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            putString("title", this@NavigateToWorkoutDetailsFragment.title)
            // The array cast only succeeds if Execution implements Parcelable; otherwise it throws
            // ClassCastException. The receiving side rebuilds the array by casting each element
            // back.
            putParcelableArray(
                "executions",
                this@NavigateToWorkoutDetailsFragment.executions as Array<Parcelable?>
            )
            // The same array cast applies to HistoricalSession.
            putParcelableArray(
                "series",
                this@NavigateToWorkoutDetailsFragment.series as Array<Parcelable?>
            )
            // All three flags are always written, so a reader never falls back to its defaults for
            // them.
            putBoolean("isEditable", this@NavigateToWorkoutDetailsFragment.isEditable)
            putBoolean("hideValidate", this@NavigateToWorkoutDetailsFragment.hideValidate)
            putBoolean("hideEditComponents", this@NavigateToWorkoutDetailsFragment.hideEditComponents)
        }
}
