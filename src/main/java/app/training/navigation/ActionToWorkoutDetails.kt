/*
 * Builds the navigation request to the workout details destination, carrying one
 * WorkoutDetailsData under the "workoutDetailsData" key. The Bundle is built again on each read of
 * arguments.
 */
package app.training.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.uimodel.training.WorkoutDetailsData
import java.io.Serializable

data class ActionToWorkoutDetails(
    val workoutDetailsData: WorkoutDetailsData
) : NavDirections {
    override val actionId = R.id.action_to_workout_details
    override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
            val result = Bundle()
            // Parcelable is tried first, so a class that implements both interfaces is written
            // with Parcel. Only a class without Parcelable falls through to Java serialization.
            if (Parcelable::class.java.isAssignableFrom(WorkoutDetailsData::class.java)) {
                result.putParcelable("workoutDetailsData", this.workoutDetailsData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(WorkoutDetailsData::class.java)) {
                result.putSerializable("workoutDetailsData", this.workoutDetailsData as Serializable)
            } else {
                throw UnsupportedOperationException(
                    WorkoutDetailsData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }
}
