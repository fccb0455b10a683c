/*
 * Holds one weighing row's binding, into which the history adapter writes the date, hour, value
 * and details button.
 */
package app.healthtest.adapters

import androidx.recyclerview.widget.RecyclerView
import app.databinding.WeightHistoryBinding

class WeighingInfoViewHolder(val binding: WeightHistoryBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val VIEW_TYPE = 0
    }
}
