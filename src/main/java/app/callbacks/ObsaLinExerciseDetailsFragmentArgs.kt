/*
 * Reads the exercise-details screen's navigation argument back out of a Bundle. fromBundle
 * requires the exerciseInfo key, rejects a missing or null value with IllegalArgumentException,
 * and wraps the value in the args class, which also exposes it as the Java field item.
 */
package app.callbacks

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.uimodel.training.ObsaLinExerciseDetailsInfo
import java.io.Serializable

data class ObsaLinExerciseDetailsFragmentArgs(
  val exerciseInfo: ObsaLinExerciseDetailsInfo
) : NavArgs {
  /** The same argument as the Java listeners read it (app.training.navigation.FragmentClickListener). */
  @JvmField val item: ObsaLinExerciseDetailsInfo = exerciseInfo

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ObsaLinExerciseDetailsFragmentArgs {
      // Setting the class loader first lets the Bundle unmarshal the app's own Parcelable or
      // Serializable classes when the value is read.
      bundle.classLoader = ObsaLinExerciseDetailsFragmentArgs::class.java.classLoader
      val __exerciseInfo : ObsaLinExerciseDetailsInfo?
      if (bundle.containsKey("exerciseInfo")) {
        // Both checks test the same fixed class, so either every call takes the read branch or
        // every call throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(ObsaLinExerciseDetailsInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(ObsaLinExerciseDetailsInfo::class.java)) {
          __exerciseInfo = bundle.get("exerciseInfo") as ObsaLinExerciseDetailsInfo?
        } else {
          throw UnsupportedOperationException(ObsaLinExerciseDetailsInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__exerciseInfo == null) {
          throw IllegalArgumentException("Argument \"exerciseInfo\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"exerciseInfo\" is missing and does not have an android:defaultValue")
      }
      return ObsaLinExerciseDetailsFragmentArgs(__exerciseInfo)
    }
  }
}
