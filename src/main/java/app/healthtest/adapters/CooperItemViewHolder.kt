/*
 * Holds one Cooper test row's binding, together with the distance unit label and whether distances
 * are shown in miles.
 */
package app.healthtest.adapters

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemTableTestInfoBinding

class CooperItemViewHolder(
    val useMiles: Boolean,
    val unit: String,
    val itemBinding: ItemTableTestInfoBinding,
) : RecyclerView.ViewHolder(itemBinding.rootView) {
    companion object {
        const val defaultViewType = 0
    }
}
