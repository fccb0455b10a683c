/*
 * Rebuilds the calendar details screen's arguments from a navigation Bundle. fromBundle reads each
 * key in turn: logType is required, the other four are optional and become null when absent, and
 * the values are packed into the data class that NavArgs callers read.
 */
package app.calendar.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.Session
import java.io.Serializable

data class CalendarDetailsActivityArgs(
    val logType: Int,
    val session: Session?,
    val exercise: Exercise?,
    val urlImage: String?,
    val urlImageBackground: String?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CalendarDetailsActivityArgs {
            // The class loader is set first so the Bundle can unparcel app-defined types such as
            // Session and Exercise when they are read below.
            bundle.classLoader = CalendarDetailsActivityArgs::class.java.classLoader
            val __logType : Int
            // A missing logType fails at once with IllegalArgumentException; a stored Int is taken
            // as is, with no range check.
            if (bundle.containsKey("logType")) {
                __logType = bundle.getInt("logType")
            } else {
                throw IllegalArgumentException("Required argument \"logType\" is missing and does not have an android:defaultValue")
            }

            val __session : Session?
            if (bundle.containsKey("session")) {
                // This tests the class, not the stored value, so a failure here would throw for
                // every bundle holding the key; a value of another type fails the cast with
                // ClassCastException, and a stored null gives null.
                if (Parcelable::class.java.isAssignableFrom(Session::class.java) ||
                        Serializable::class.java.isAssignableFrom(Session::class.java)) {
                    __session = bundle.get("session") as Session?
                } else {
                    throw UnsupportedOperationException(Session::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __session = null
            }

            val __exercise : Exercise?
            if (bundle.containsKey("exercise")) {
                // Exercise follows the same rules as session.
                if (Parcelable::class.java.isAssignableFrom(Exercise::class.java) ||
                        Serializable::class.java.isAssignableFrom(Exercise::class.java)) {
                    __exercise = bundle.get("exercise") as Exercise?
                } else {
                    throw UnsupportedOperationException(Exercise::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __exercise = null
            }

            val __urlImage : String?
            if (bundle.containsKey("urlImage")) {
                // A key holding a non-String value also comes back as null from getString.
                __urlImage = bundle.getString("urlImage")
            } else {
                __urlImage = null
            }

            val __urlImageBackground : String?
            if (bundle.containsKey("urlImageBackground")) {
                __urlImageBackground = bundle.getString("urlImageBackground")
            } else {
                __urlImageBackground = null
            }

            return CalendarDetailsActivityArgs(__logType, __session, __exercise, __urlImage, __urlImageBackground)
        }
    }
}
