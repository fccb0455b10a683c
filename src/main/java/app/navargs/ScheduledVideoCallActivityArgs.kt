/*
 * Rebuilds the scheduled video call arguments from a Bundle holding one required BookingAction.
 * The method either returns a fully populated instance or throws, so callers never see a null
 * bookingAction.
 */
package app.navargs

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.uimodel.elbemex.BookingAction
import java.io.Serializable

data class ScheduledVideoCallActivityArgs(
    val bookingAction: BookingAction
) : NavArgs {

    companion object {
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        @JvmStatic
        fun fromBundle(bundle: Bundle): ScheduledVideoCallActivityArgs {
            // Assigning the class loader before any read lets the bundle unmarshal BookingAction
            // from app code when it is stored as a Parcelable.
            bundle.classLoader = ScheduledVideoCallActivityArgs::class.java.classLoader
            val __bookingAction : BookingAction?
            if (bundle.containsKey("bookingAction")) {
                if (Parcelable::class.java.isAssignableFrom(BookingAction::class.java) ||
                    Serializable::class.java.isAssignableFrom(BookingAction::class.java)) {
                    __bookingAction = bundle.get("bookingAction") as BookingAction?
                } else {
                    throw UnsupportedOperationException(BookingAction::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The cast accepts null, so this separate check turns a key stored with a null
                // value into IllegalArgumentException rather than a broken non-null field.
                if (__bookingAction == null) {
                    throw IllegalArgumentException("Argument \"bookingAction\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bookingAction\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return ScheduledVideoCallActivityArgs(__bookingAction)
        }
    }
}
