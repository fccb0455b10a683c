/*
 * Wraps one RegisterInCalendarDetailsData in a navigation request. Reading arguments puts it under
 * "data", the key that RegisterActivityLogsInCalendarDetailsFragmentArgs.fromBundle reads back.
 */
package app.training.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.uimodel.training.RegisterInCalendarDetailsData
import java.io.Serializable

data class ActionToRegisterLogsInCalendarDetailsFragment(
    val data: RegisterInCalendarDetailsData
) : NavDirections {
    override val actionId = R.id.action_to_register_logs_in_calendar_details_fragment
    override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
            val result = Bundle()
            // If the class implements neither interface, every read of arguments throws
            // UnsupportedOperationException, so the failure appears when navigating rather than
            // when the object is constructed.
            if (Parcelable::class.java.isAssignableFrom(RegisterInCalendarDetailsData::class.java)) {
                result.putParcelable("data", this.data as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(RegisterInCalendarDetailsData::class.java)) {
                result.putSerializable("data", this.data as Serializable)
            } else {
                throw UnsupportedOperationException(
                    RegisterInCalendarDetailsData::class.java.name + " must implement Parcelable or Serializable or " +
                        "must be an Enum."
                )
            }
            return result
        }
}
