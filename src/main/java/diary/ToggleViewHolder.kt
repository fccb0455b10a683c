/*
 * Row holder around a plain button binding that acts as a ToggleListener, passing each enabled
 * state straight to the button.
 */
package diary

import actions.ToggleListener
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.AbstractPlainButtonBinding

class ToggleViewHolder(
    val binding: AbstractPlainButtonBinding
) : RecyclerView.ViewHolder(binding.root), ToggleListener {

    companion object {
        const val INITIAL_STATE: Int = 0
    }

    override fun setEnabled(enabled: Boolean) {
        binding.button.setEnabled(enabled)
    }

}
