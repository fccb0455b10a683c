package obsalin.ui

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import app.ui.support.formatString
import java.util.Timer
import java.util.TimerTask

/**
 * Debounces the search box so the delegate is called once typing pauses.
 */
class SearchTextWatcher(private val holder: RoutineViewHolder) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Cancelling on every keystroke keeps an earlier pending search from firing mid-edit.
        holder.searchTimer?.cancel()
    }

    // Runs the search 1.5 s after the user stops typing
    override fun afterTextChanged(s: Editable?) {
        holder.searchTimer?.cancel()
        // A cancelled Timer cannot be rescheduled, so a fresh one is made each time.
        val timer = Timer()
        holder.searchTimer = timer
        timer.schedule(
            object : TimerTask() {
                // Runs on the Timer's background thread, not the main thread, so the work is
                // posted to the main thread.
                override fun run() {
                    // The Timer's thread ends once this task has run.
                    timer.cancel()
                    holder.itemView.post {
                        val imm =
                            holder.itemView.context.getSystemService(Context.INPUT_METHOD_SERVICE)
                                as InputMethodManager
                        imm.hideSoftInputFromWindow(
                            holder.itemView.windowToken,
                            0
                        )

                        holder.delegate.onRoutineFilterChanged(
                            holder.selectedRoutineId,
                            holder.searchInput.text.toString().formatString()
                        )
                    }
                }
            },
            1500
        )
    }
}
