/*
 * Navigation action to the booking-workout destination that carries one AccessToWorkout value.
 * Each read of arguments builds a new Bundle that stores the value under "accessToWorkout" as a
 * Parcelable if its class is one, else as a Serializable, else throws.
 */
package app.elbemex

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.uimodel.elbemex.AccessToWorkout
import java.io.Serializable

data class ActionToNavToBookingWorkout(
    val accessToWorkout: AccessToWorkout
) : NavDirections {
    override val actionId: Int = R.id.action_to_nav_to_booking_workout

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The type check runs when arguments is read, so an unsupported type fails at
            // navigation time, not when the action is constructed.
            if (Parcelable::class.java.isAssignableFrom(AccessToWorkout::class.java)) {
                result.putParcelable("accessToWorkout", this.accessToWorkout as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AccessToWorkout::class.java)) {
                result.putSerializable("accessToWorkout", this.accessToWorkout as Serializable)
            } else {
                throw UnsupportedOperationException(AccessToWorkout::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
