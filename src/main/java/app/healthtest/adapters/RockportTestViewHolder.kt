package app.healthtest.adapters

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemTableTestInfoBinding

/**
 * Holder for one Rockport test row, exposing its binding.
 */
class RockportTestViewHolder(val binding: ItemTableTestInfoBinding) : RecyclerView.ViewHolder(binding.root)
