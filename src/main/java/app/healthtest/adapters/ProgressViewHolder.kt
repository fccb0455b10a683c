package app.healthtest.adapters

import androidx.recyclerview.widget.RecyclerView
import app.databinding.MeasurementsChartLayoutBinding

/**
 * Uses the binding's root view as the item view for the measurements chart.
 */
class ProgressViewHolder(val binding: MeasurementsChartLayoutBinding) : RecyclerView.ViewHolder(
    binding.rootView
) {
    companion object {
        const val VIEW_TYPE = 0
    }
}
