/*
 * Carries the view-type constant VIEW_TYPE_EMPTY, equal to 0, in its companion.
 */
package app.ui.listeners2

import androidx.recyclerview.widget.RecyclerView

class EmptyViewHolder protected constructor() : RecyclerView.ViewHolder(null!!) {
    companion object {
        const val VIEW_TYPE_EMPTY = 0
    }
}
