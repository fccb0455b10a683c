/*
 * Rebuilds the three arguments of the calendar exercise list details screen from a Bundle, reading
 * the "session", "urlImage" and "urlImageBackground" keys that NavToCalendarSessionDetails writes.
 * All three keys are required, and a missing key throws IllegalArgumentException. The session must
 * also be non-null, while the two URLs may be null.
 */
package app.training.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.api.training.Session
import java.io.Serializable

data class CalendarExerciseListDetailsFragmentArgs(
    val session: Session,
    val urlImage:String?,
    val urlImageBackground:String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CalendarExerciseListDetailsFragmentArgs {
            // Sets the class loader so that app classes stored in the bundle can be unmarshalled
            // when they are read.
            bundle.setClassLoader(CalendarExerciseListDetailsFragmentArgs::class.java.classLoader)
                        var __session : Session? = null
            if (bundle.containsKey("session")) {
          if (Parcelable::class.java.isAssignableFrom(Session::class.java) ||
              Serializable::class.java.isAssignableFrom(Session::class.java)) {
                    // If the stored value is of another type, this cast throws ClassCastException.
                    __session = bundle.get("session") as Session?
          } else {
                    throw UnsupportedOperationException(Session::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
          }
          if (__session == null) {
              throw IllegalArgumentException("Argument \"session\" is marked as non-null but was passed a null value.")
          }
                } else {
                    throw IllegalArgumentException("Required argument \"session\" is missing and does not have an android:defaultValue")
                }
            var __urlImage:String? =null

            // The presence of the key decides the outcome, not its value.
            // NavToCalendarSessionDetails(session, null, "b") writes urlImage as null, so this
            // returns urlImage = null without throwing.
            if (bundle.containsKey("urlImage")) {
                __urlImage = bundle.getString("urlImage")
            } else {
                throw IllegalArgumentException("Required argument \"urlImage\" is missing and does not have an android:defaultValue")
            }
            var __urlImageBackground:String? =null
            if (bundle.containsKey("urlImageBackground")) {
                __urlImageBackground = bundle.getString("urlImageBackground")
            } else {
                throw IllegalArgumentException("Required argument \"urlImageBackground\" is missing and does not have an android:defaultValue")
            }

            return CalendarExerciseListDetailsFragmentArgs(__session,__urlImage,__urlImageBackground)
        }
    }
}
