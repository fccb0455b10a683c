/*
 * Debounces edits to the observation input: every change restarts a Timer, and only a task that
 * survives two quiet seconds hides the keyboard and passes the text to showMessage.
 */
package training.adapters

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import app.training.view.SerieEditView
import java.util.Timer
import java.util.TimerTask

class SearchTextWatcher(
    val holder: ExerciseViewHolder,
    val listener: SerieEditView
): TextWatcher{

    override fun afterTextChanged(editable: Editable?) {
        holder.searchTimer?.cancel()
        // A fresh Timer is needed because a cancelled one cannot schedule again, and the task is
        // stored as pendingSave so save() can run it early.
        holder.searchTimer = Timer()
        // Runs the search only once typing has paused for two seconds
        holder.searchTimer?.schedule(DelayedSearchTask(holder, listener, editable).also { holder.pendingSave = it; it.timer = holder.searchTimer }, (2 * 1000).toLong())
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        holder.searchTimer?.cancel()
    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

    class DelayedSearchTask(
        private val holder: ExerciseViewHolder,
        private val listener: SerieEditView,
        private val editable: Editable?
    ) : TimerTask() {
        /**
         * The task cancels its own Timer after running, which ends that timer's thread, since each
         * Timer here serves one task.
         */
        var timer: Timer? = null

        override fun run() {
            val imm = holder.binding.root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(holder.binding.root.windowToken, 0)
            // The live Editable is read when the task runs, so this is the latest typed text, not
            // the text at scheduling time.
            listener.showMessage(editable?.toString().orEmpty())
            timer?.cancel()
        }
    }
}
