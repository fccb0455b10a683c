/*
 * Navigation arguments carrying one WorkoutDetailsData value. fromBundle reads it from a Bundle
 * and throws if the key is missing, the type is neither Parcelable nor Serializable, or the stored
 * value is null.
 */
package navargs

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.uimodel.training.WorkoutDetailsData
import java.io.Serializable

data class WorkoutDetailsActivityArgs(
    val workoutDetailsData: WorkoutDetailsData
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WorkoutDetailsActivityArgs {
            // Lets the bundle find the WorkoutDetailsData class when unmarshalling the value.
            bundle.setClassLoader(WorkoutDetailsActivityArgs::class.java.classLoader)
            if (!bundle.containsKey("workoutDetailsData")) {
                throw IllegalArgumentException("Required argument \"workoutDetailsData\" is missing and does not have an android:defaultValue")
            }
            // Checks the declared class rather than the stored value, so the outcome is the same
            // for every bundle.
            if (!Parcelable::class.java.isAssignableFrom(WorkoutDetailsData::class.java) &&
                !Serializable::class.java.isAssignableFrom(WorkoutDetailsData::class.java)
            ) {
                throw UnsupportedOperationException(
                    WorkoutDetailsData::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            val workoutDetailsData: WorkoutDetailsData? =
                bundle.get("workoutDetailsData") as WorkoutDetailsData?
            if (workoutDetailsData == null) {
                throw IllegalArgumentException("Argument \"workoutDetailsData\" is marked as non-null but was passed a null value.")
            }
            return WorkoutDetailsActivityArgs(workoutDetailsData)
        }
    }
}
