/*
 * Rebuilds the booking detail screen's args from a navigation Bundle. fromBundle can fail in three
 * ways. A missing "bookingAction" key throws IllegalArgumentException. A BookingAction class that
 * is neither Parcelable nor Serializable throws UnsupportedOperationException. A key present with
 * a null value also throws IllegalArgumentException. Only a non-null BookingAction reaches the
 * constructor, which matches the non-null property.
 */
package app.induction2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.uimodel.elbemex.BookingAction
import java.io.Serializable

data class InductionBookingDetailFragmentArgs(val bookingAction: BookingAction) : NavArgs {


    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InductionBookingDetailFragmentArgs {
            // The app's class loader is needed to unmarshal a Parcelable BookingAction stored in
            // the bundle.
            bundle.setClassLoader(InductionBookingDetailFragmentArgs::class.java.classLoader)
            val __bookingAction : BookingAction?
            if (bundle.containsKey("bookingAction")) {
                if (Parcelable::class.java.isAssignableFrom(BookingAction::class.java) ||
                    Serializable::class.java.isAssignableFrom(BookingAction::class.java)) {
                    // The value is read untyped and then cast; a value of another type under this
                    // key throws ClassCastException.
                    __bookingAction = bundle.get("bookingAction") as BookingAction?
                } else {
                    throw UnsupportedOperationException(BookingAction::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bookingAction\" is missing and does not have an android:defaultValue")
            }
            // The key can exist with a null value, so this check is separate from the containsKey
            // check.
            if (__bookingAction == null) {
                throw IllegalArgumentException("Argument \"bookingAction\" is marked as non-null but was passed a null value.")
            }
            return InductionBookingDetailFragmentArgs(__bookingAction)
        }
    }
}
