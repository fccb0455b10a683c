/*
 * Debounces search input. Every edit cancels the pending timer. A change to empty text, or to text
 * of three or more characters, is saved in the first header. That text is then searched one second
 * later with combining marks removed.
 */
package app.booking.ui

import android.text.Editable
import android.text.TextWatcher
import java.text.Normalizer
import java.util.Timer
import java.util.TimerTask
import java.util.regex.Pattern

class SearchTextWatcher(
    private val holder: BookingViewHolder,
    private val headers: ArrayList<HeaderAuxData>
) : TextWatcher {

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        // This runs before afterTextChanged, so every edit drops any pending search. For example,
        // going from abc to ab cancels the search and schedules no new one, because ab has only
        // two characters.
        holder.debounceTimer?.cancel()
    }

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        // Searches only for empty text or at least three characters, delayed by one second
        if (headers[0].text != editable.toString()) {
            if (editable.toString().isEmpty() || editable.toString().length >= 3) {
                headers[0].text = editable.toString()
                // A new Timer is created each time and kept on the holder, so the next keystroke
                // can cancel it.
                holder.debounceTimer = Timer()
                holder.debounceTimer?.schedule(DebouncedSearchTask(holder, headers), 1000)
            }
        }
    }

    private class DebouncedSearchTask(
        private val holder: BookingViewHolder,
        private val headers: ArrayList<HeaderAuxData>
    ) : TimerTask() {
        /**
         * This runs on the Timer's background thread. NFD splits é into e plus a combining mark,
         * and the pattern removes that mark, so café becomes cafe.
         */
        override fun run() {
            // Strips combining marks so that accented letters match their plain form
            holder.listener.showError(
                Pattern.compile("\\p{Mn}+").matcher(
                    Normalizer.normalize(
                        headers[0].text,
                        Normalizer.Form.NFD
                    )
                ).replaceAll("")
            )
        }
    }
}
