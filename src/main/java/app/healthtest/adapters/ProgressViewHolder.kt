package app.healthtest.adapters

import androidx.recyclerview.widget.RecyclerView
import app.databinding.MeasurementsChartLayoutBinding

/**
 * Uses the binding's rootLayout as the item view for the measurements chart.
 */
class ProgressViewHolder(val binding: MeasurementsChartLayoutBinding) : RecyclerView.ViewHolder(
    binding.rootLayout
) {
    companion object {
        const val VIEW_TYPE = 0
    }
}
