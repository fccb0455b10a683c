/*
 * Holds a multi-layout binding for a list and uses its content layout as the item view.
 */
package app.healthtest.adapters

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MultiLayoutBinding

class RootViewHolder(val binding: MultiLayoutBinding) : RecyclerView.ViewHolder(binding.contentLayout) {
    companion object {
        const val VIEW_TYPE = 0
    }
}
