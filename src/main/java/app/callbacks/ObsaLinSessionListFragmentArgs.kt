/*
 * Reads the session-list screen's idWorkoutHeader argument from a Bundle and throws
 * IllegalArgumentException when the key is absent.
 */
package app.callbacks

import android.os.Bundle
import androidx.navigation.NavArgs

data class ObsaLinSessionListFragmentArgs(
  @JvmField val idWorkoutHeader: Int
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ObsaLinSessionListFragmentArgs {
      bundle.classLoader = ObsaLinSessionListFragmentArgs::class.java.classLoader
      val __idWorkoutHeader : Int
      if (bundle.containsKey("idWorkoutHeader")) {
        // getInt yields 0 when the key holds a value that is not an Int, so only a missing key is
        // rejected.
        __idWorkoutHeader = bundle.getInt("idWorkoutHeader")
      } else {
        throw IllegalArgumentException("Required argument \"idWorkoutHeader\" is missing and does not have an android:defaultValue")
      }
      return ObsaLinSessionListFragmentArgs(__idWorkoutHeader)
    }
  }
}
