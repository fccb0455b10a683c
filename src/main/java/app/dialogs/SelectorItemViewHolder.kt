package app.dialogs

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AbstractRadioBinding

/**
 * Holds the row binding together with the position it was created for.
 */
class SelectorItemViewHolder(
    val binding: AbstractRadioBinding,
    val itemPosition: Int
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
