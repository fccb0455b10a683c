package app.healthtest.adapters

import androidx.recyclerview.widget.RecyclerView
import app.databinding.StrengthChartLayoutBinding

/**
 * Uses the root view of the strength chart layout as the item view.
 */
class HeaderFooterViewHolder(val binding: StrengthChartLayoutBinding) : RecyclerView.ViewHolder(
    binding.rootView
) {
    companion object {
        const val VIEW_TYPE = 0
    }
}
