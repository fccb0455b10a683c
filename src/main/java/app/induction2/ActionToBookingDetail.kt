/*
 * Same shape as the show-detail directions, but targets the action_to_booking_detail action. Each
 * read of arguments puts the BookingAction under "bookingAction". It uses Parcelable when the
 * class implements it, otherwise Serializable. Otherwise it throws UnsupportedOperationException.
 */
package app.induction2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.uimodel.elbemex.BookingAction
import java.io.Serializable

data class ActionToBookingDetail(val bookingAction: BookingAction) : NavDirections {

    override val actionId: Int = R.id.action_to_booking_detail

    override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(BookingAction::class.java)) {
                // Parcelable is tested first, so a class implementing both interfaces is always
                // stored as Parcelable.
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
