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

    /** The holder itself, as ClickAction 27 (the search button) reaches it. */
    @JvmField val owner: BookingViewHolder = this

    /**
     * The search button: the pending search is dropped and the typed text searched at once, its
     * accents stripped as the search watcher does.
     */
    fun onBookingClicked() {
        debounceTimer?.cancel()
        listener.showError(
            java.util.regex.Pattern.compile("\\p{Mn}+").matcher(
                java.text.Normalizer.normalize(binding.includeSearch.inputText.text.toString(), java.text.Normalizer.Form.NFD)
            ).replaceAll("")
        )
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
