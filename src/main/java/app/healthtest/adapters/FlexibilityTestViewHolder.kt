package app.healthtest.adapters

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemTableTestInfoBinding

/**
 * One flexibility test row (written from FlexibilityTestAdapter, which builds it and reads the
 * unit, gender and inch flag back from it when binding the row).
 */
class FlexibilityTestViewHolder(
    val unit: String,
    val gender: Int,
    val useInches: Boolean,
    val binding: ItemTableTestInfoBinding,
) : RecyclerView.ViewHolder(binding.rootView) {
    companion object {
        /** The view type of a test row in FlexibilityTestAdapter (the chart header is 0). */
        const val DEFAULT_VALUE = 1
    }
}
