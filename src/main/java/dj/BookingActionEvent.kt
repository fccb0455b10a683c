package dj

import android.os.Bundle
import androidx.navigation.NavDirections
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.uimodel.elbemex.BookingAction

/**
 * The diary's way to a scheduled video call (`action_main_diary_to_nav_to_scheduled_videocall`), with the
 * booking under the argument scheduled_video_call_graph's fragment takes (`bookingAction`). Written from its
 * caller: app/dialogs/ActionClickListener 4 (a diary appointment repacked as a booking action).
 */
data class BookingActionEvent(
    val bookingAction: BookingAction
) : NavDirections {
    override val actionId: Int = R.id.action_main_diary_to_nav_to_scheduled_videocall

    override val arguments: Bundle
        get() = Bundle().apply { putParcelable("bookingAction", bookingAction) }
}
