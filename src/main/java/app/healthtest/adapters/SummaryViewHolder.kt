/*
 * Holds a strength chart binding for a list and uses its root view as the item view.
 */
package app.healthtest.adapters

import androidx.recyclerview.widget.RecyclerView
import app.databinding.StrengthChartBinding

class SummaryViewHolder(val binding: StrengthChartBinding) : RecyclerView.ViewHolder(
    binding.root
) {
    companion object {
        const val VIEW_TYPE = 0
    }
}
