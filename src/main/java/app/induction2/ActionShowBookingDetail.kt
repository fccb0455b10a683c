/*
 * Navigation directions for the action_show_booking_detail action, carrying one BookingAction.
 * arguments builds a new Bundle on every read. It stores the action under "bookingAction", the key
 * InductionBookingDetailFragmentArgs.fromBundle reads. It tries Parcelable first, then
 * Serializable, and throws if BookingAction implements neither.
 */
package app.induction2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.uimodel.elbemex.BookingAction
import java.io.Serializable

data class ActionShowBookingDetail(val bookingAction: BookingAction) : NavDirections {

    override val actionId: Int = R.id.action_show_booking_detail

    override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
            val result = Bundle()
            // The checks look at the declared class, not the runtime value, so the same branch is
            // taken on every call.
            if (Parcelable::class.java.isAssignableFrom(BookingAction::class.java)) {
                result.putParcelable("bookingAction", this.bookingAction as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(BookingAction::class.java)) {
                result.putSerializable("bookingAction", this.bookingAction as Serializable)
            } else {
                throw UnsupportedOperationException(
                    BookingAction::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }
}
