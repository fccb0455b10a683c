package app.healthtest.adapters

import androidx.recyclerview.widget.RecyclerView
import app.databinding.StrengthChartLayoutBinding

/**
 * Uses rootLayout of the strength chart layout as the item view.
 */
class HeaderFooterViewHolder(val binding: StrengthChartLayoutBinding) : RecyclerView.ViewHolder(
    binding.rootLayout
) {
    companion object {
        const val VIEW_TYPE = 0
    }
}
