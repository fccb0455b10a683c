package app.chat.ui

import addreplace.adapter.WorkoutResumeAdapter
import android.view.View
import app.training.PercentViewHolder
import ui.selector.AccountSelectorAdapter

// One click listener for the list rows: [kind] selects what a click on the row holding [value]
// does to [target].
class TaskClickListener(
    val value: Int,
    val kind: Int,
    val target: Any?,
) : View.OnClickListener {

    /** The plan's session rows: [value] is the session's index in [adapter]'s list. */
    internal constructor(value: Int, adapter: WorkoutResumeAdapter) : this(value, SESSION_ROW, adapter)

    override fun onClick(view: View) {
        when (kind) {
            2 -> {
                // value: the account row's position (the header is row 0)
                val adapter = target as AccountSelectorAdapter
                adapter.selectedPosition = value
                adapter.notifyDataSetChanged()
                adapter.listener.onAccountSelected(adapter.accounts[value - 1])
            }
            7 -> {
                // value: the row's percent
                val holder = target as PercentViewHolder
                holder.listener.onPercentClick(value)
            }
            SESSION_ROW -> {
                // value: the session's index
                val adapter = target as WorkoutResumeAdapter
                adapter.actions.onPositionSelected(value)
            }
        }
    }

    private companion object {
        const val SESSION_ROW = 8
    }
}
