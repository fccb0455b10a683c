/*
 * Row holder whose item view is the binding's rootGroup, paired with a callback that receives a
 * clicked position.
 */
package app.training

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FrameContainerBinding

class PercentViewHolder(
    val binding: FrameContainerBinding,
    val listener: PercentClickListener,
) : RecyclerView.ViewHolder(
    binding.rootGroup
) {

    fun interface PercentClickListener {
        fun onPercentClick(position: Int)
    }
}
