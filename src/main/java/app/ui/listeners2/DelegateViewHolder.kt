package app.ui.listeners2

import androidx.recyclerview.widget.RecyclerView
import app.callbacks4.CombinedListener
import app.databinding.videocall.ItemChooseProfessionalsBinding

/**
 * Row for choosing a professional, keeping the delegate for click handling.
 */
class DelegateViewHolder(val binding: ItemChooseProfessionalsBinding, val delegate: CombinedListener) : RecyclerView.ViewHolder(binding.root)
