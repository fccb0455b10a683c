package navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.uimodel.elbemex.BookingAction

/**
 * The way from a diary service entry to the external activity screen (`action_to_nav_to_external_activity`),
 * with the entry repacked as a booking under the argument `bookingAction`. Written from its caller:
 * app/ui/listeners2/ClickDispatcher 3 (the weighing history's diary item).
 */
data class ExerciseWorkoutBinding(
    val bookingAction: BookingAction
) : NavDirections {
    override val actionId: Int = R.id.action_to_nav_to_external_activity

    override val arguments: Bundle
        get() = Bundle().apply { putParcelable("bookingAction", bookingAction) }
}
