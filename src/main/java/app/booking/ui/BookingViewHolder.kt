package app.booking.ui

import androidx.recyclerview.widget.RecyclerView
import app.bindings.BookingViewBinding
import app.booking2.BookingActions
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import java.util.Timer

class BookingViewHolder(
    val listener: BookingActions,
    val regionalConfiguration: RegionalConfigurationDataSettings?,
    val binding: BookingViewBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Pending search debounce for this row. The search watcher cancels it on each change and
     * replaces it after a valid edit.
     */
    var debounceTimer: Timer? = null

    /** The holder itself, as ClickAction 27 (the header's filter button) reaches it. */
    @JvmField val owner: BookingViewHolder = this

    /**
     * The header's button: the first commit's BookingActions' one call without arguments (showLoading, which
     * ElbeMexFragment implements as hideLoading: the timetable's filter, FilterCalendarTypesActivity).
     */
    fun onBookingClicked() = listener.hideLoading()

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
