/*
 * Reads the exercise-list screen's workoutInfo argument from a Bundle and fails with
 * IllegalArgumentException when the key is absent or holds null. The value is exposed both as
 * workoutInfo and as the Java field routine, which hold the same object.
 */
package app.callbacks

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.uimodel.training.ObsaLinWorkoutInfo
import java.io.Serializable

data class ObsaLinExerciseListFragmentArgs(
  val workoutInfo: ObsaLinWorkoutInfo
) : NavArgs {
  /** workoutInfo under the name messaging.ViewClickListener 27 reads (the routine whose exercises reload). */
  @JvmField val routine: ObsaLinWorkoutInfo = workoutInfo

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ObsaLinExerciseListFragmentArgs {
      bundle.classLoader = ObsaLinExerciseListFragmentArgs::class.java.classLoader
      val __workoutInfo : ObsaLinWorkoutInfo?
      if (bundle.containsKey("workoutInfo")) {
        if (Parcelable::class.java.isAssignableFrom(ObsaLinWorkoutInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(ObsaLinWorkoutInfo::class.java)) {
          // The cast to the nullable type lets a stored null through to the explicit check below.
          // A value of another type under the key still throws ClassCastException here.
          __workoutInfo = bundle.get("workoutInfo") as ObsaLinWorkoutInfo?
        } else {
          throw UnsupportedOperationException(ObsaLinWorkoutInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__workoutInfo == null) {
          throw IllegalArgumentException("Argument \"workoutInfo\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"workoutInfo\" is missing and does not have an android:defaultValue")
      }
      return ObsaLinExerciseListFragmentArgs(__workoutInfo)
    }
  }
}
