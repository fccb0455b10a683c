/*
 * Rebuilds the arguments of the external-activities destination from a Bundle. It requires a
 * non-null BookingAction stored under the key "bookingAction".
 */
package nav.externalactivities

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.uimodel.elbemex.BookingAction
import java.io.Serializable

data class NavExternalActivitiesArgs(
    val bookingAction: BookingAction
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NavExternalActivitiesArgs {
            // The app's class loader is set before reading so that a Parcelable BookingAction can
            // be unmarshalled from the bundle.
            bundle.setClassLoader(NavExternalActivitiesArgs::class.java.classLoader)
            if (!bundle.containsKey("bookingAction")) {
                throw IllegalArgumentException("Required argument \"bookingAction\" is missing and does not have an android:defaultValue")
            }
            // This checks the BookingAction class, not the stored value, so it either fails on
            // every call or on none.
            if (!Parcelable::class.java.isAssignableFrom(BookingAction::class.java)
                && !Serializable::class.java.isAssignableFrom(BookingAction::class.java)
            ) {
                throw UnsupportedOperationException(
                    BookingAction::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A stored value of another type makes the cast throw ClassCastException, and an
            // explicit null throws IllegalArgumentException.
            val bookingAction = bundle.get("bookingAction") as BookingAction?
                ?: throw IllegalArgumentException("Argument \"bookingAction\" is marked as non-null but was passed a null value.")
            return NavExternalActivitiesArgs(bookingAction)
        }
    }
}
