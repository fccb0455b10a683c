/*
 * Wraps a WeightChartBinding so code handling a RecyclerView row reaches its views through
 * binding.
 */
package app.healthtest.adapters

import androidx.recyclerview.widget.RecyclerView
import app.databinding.WeightChartBinding

class ChartViewHolder (val binding: WeightChartBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }
}
