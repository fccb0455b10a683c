package app.booking.ui

import androidx.recyclerview.widget.RecyclerView
import app.bindings.BookingViewBinding
import app.booking2.BookingActions
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import java.util.Timer

class BookingViewHolder(
    val listener: BookingActions,
    val regionalConfiguration: RegionalConfigurationDataSettings,
    val binding: BookingViewBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Pending search debounce for this row. The search watcher cancels it on each change and
     * replaces it after a valid edit.
     */
    var debounceTimer: Timer? = null

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
