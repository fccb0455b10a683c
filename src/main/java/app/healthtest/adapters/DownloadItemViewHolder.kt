/*
 * Holds one download row's binding and the mode the adapter uses to tint it.
 */
package app.healthtest.adapters

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ResourceDownloadBinding

class DownloadItemViewHolder(
    val binding: ResourceDownloadBinding,
    val mode: Int
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val defaultViewType = 0
    }
}
