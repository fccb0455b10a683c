package app.chat.ui

import android.view.View
import app.training.PercentViewHolder

// One click listener for the list rows: [kind] selects what a click on the row holding [value]
// does to [target].
class TaskClickListener(
    val value: Int,
    val kind: Int,
    val target: Any?,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            7 -> {
                // value: the row's percent
                val holder = target as PercentViewHolder
                holder.listener.onPercentClick(value)
            }
        }
    }
}
