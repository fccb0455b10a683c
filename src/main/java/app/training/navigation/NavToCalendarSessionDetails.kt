/*
 * Builds the navigation request to the calendar session details destination, carrying a Session
 * and two optional image URLs. CalendarExerciseListDetailsFragmentArgs.fromBundle reads the same
 * three keys back.
 */
package app.training.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.training.Session
import java.io.Serializable

data class NavToCalendarSessionDetails(
    val session: Session,
    val urlImage: String?,
    val urlImageBackground: String?
) : NavDirections {
    override val actionId = R.id.nav_to_calendar_session_details
    override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(Session::class.java)) {
                result.putParcelable("session", this.session as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Session::class.java)) {
                result.putSerializable("session", this.session as Serializable)
            } else {
                throw UnsupportedOperationException(
                    Session::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // Both strings are written even when they are null, so the keys always exist and the
            // reading side's required-key checks pass. A null URL comes back as null.
            result.putString("urlImage",this.urlImage)
            result.putString("urlImageBackground",this.urlImageBackground)
            return result
        }
}
