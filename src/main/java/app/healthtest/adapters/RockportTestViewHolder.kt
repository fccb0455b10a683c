package app.healthtest.adapters

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemTableTestInfoBinding

/**
 * Holder for one Rockport test row, exposing its binding.
 */
class RockportTestViewHolder(val binding: ItemTableTestInfoBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        /** The view type of a test row in RockportTestAdapter (the chart header is 0). */
        const val viewType = 1
    }
}
