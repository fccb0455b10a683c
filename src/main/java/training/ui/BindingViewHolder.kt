/*
 * Holds an AddNewElementBinding row together with the enabled flag, mode and index given at
 * construction, and has no bind logic of its own.
 */
package training.ui

import androidx.recyclerview.widget.RecyclerView
import binding.AddNewElementBinding

class BindingViewHolder(
    val binding: AddNewElementBinding,
    val enabled: Boolean,
    val mode: Int,
    val index: Int
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        private const val ZERO = 0
    }

}
