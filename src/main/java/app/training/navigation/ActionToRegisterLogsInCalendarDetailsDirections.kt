/*
 * Builds the navigation request for the register-logs-in-calendar-details action and stores data
 * under the "data" key. Its action id and key match ActionToRegisterLogsInCalendarDetailsFragment,
 * so both classes produce the same Bundle layout.
 */
package app.training.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.uimodel.training.RegisterInCalendarDetailsData
import java.io.Serializable

data class ActionToRegisterLogsInCalendarDetailsDirections(
  public val data: RegisterInCalendarDetailsData,
) : NavDirections {
  public override val actionId: Int = R.id.action_to_register_logs_in_calendar_details_fragment

  public override val arguments: Bundle
    /**
     * The suppression covers the cast to Parcelable or Serializable, which the isAssignableFrom
     * checks guard at run time. If the class implements neither, reading arguments throws instead
     * of casting.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    get() {
      val result = Bundle()
      if(Parcelable::class.java.isAssignableFrom(RegisterInCalendarDetailsData::class.java)) {
        result.putParcelable("data", this.data as Parcelable)
      } else if(Serializable::class.java.isAssignableFrom(RegisterInCalendarDetailsData::class.java)) {
        result.putSerializable("data", this.data as Serializable)
      } else {
        throw UnsupportedOperationException(RegisterInCalendarDetailsData::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  /**
   * Replaces the data class's generated text, so logs show the name written here followed by the
   * data value.
   */
  public override fun toString(): String = "ActionToRegisterLogsInCalendarDetailsFragment(data=$data)"
}
