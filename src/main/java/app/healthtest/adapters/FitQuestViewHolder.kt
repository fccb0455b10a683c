package app.healthtest.adapters

import androidx.recyclerview.widget.RecyclerView
import databinding.FitQuestItemBinding

/**
 * Holder for one FitQuest entry, exposing its binding.
 */
class FitQuestViewHolder(val binding: FitQuestItemBinding) : RecyclerView.ViewHolder(binding.root)
