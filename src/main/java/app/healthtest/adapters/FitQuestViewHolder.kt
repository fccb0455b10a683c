package app.healthtest.adapters

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemTableTestInfoBinding

/**
 * Holder for one FitQuest entry, exposing its binding.
 */
class FitQuestViewHolder(val binding: ItemTableTestInfoBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        /** The view type of a FitQuest row (the list has no header). */
        const val viewType = 0
    }
}
