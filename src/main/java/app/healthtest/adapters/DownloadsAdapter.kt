/*
 * Shows a header row at position 0, bound from the header data, followed by one row per download
 * item. A null download list leaves only the header. Each download row is tinted by the adapter's
 * single mode and shows its date and observation. Tapping the row's image passes the item's url to
 * the listener.
 */
package app.healthtest.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ResourceDownloadBinding
import app.testdata.HeaderTestData
import app.ui.binding2.BasicHealthTestBinding
import app.ui.support.DateUtils
import com.zalnerix.common.entities.api.healthtest.DownloadTestDataItem

class DownloadsAdapter(
    private val data: HeaderTestData,
    private val downloads: ArrayList<DownloadTestDataItem>?,
    private val listener: DownloadListener,
    private val mode: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        // A null list counts as zero items, so there is always at least the header row.
        return 1 + (downloads?.size ?: 0)
    }

    // The first row is the header, the rest are downloads
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> 0
            else -> 1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var view: RecyclerView.ViewHolder
        if (viewType == 0) {
            val layoutInflater = LayoutInflater.from(parent.context)
            // The parent is cast to RecyclerView, so this adapter fails if it is attached to any
            // other kind of parent.
            val binding = BasicHealthTestBinding.inflate(layoutInflater, parent as RecyclerView)
            view = ContainerViewHolder(binding)
        } else {
            val layoutInflater = LayoutInflater.from(parent.context)
            // The row is not attached here, because RecyclerView adds the holder's view itself.
            val binding = ResourceDownloadBinding.inflate(layoutInflater, parent, false)
            view = DownloadItemViewHolder(binding, mode)
        }

        return view
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ContainerViewHolder -> {
                holder.mapToUi(data)
            }
            else -> {
                //Download Item
                val item = downloads?.get(position - 1)
                // Subtracting one skips the header row. If the list or the item is null, nothing
                // is bound and the row keeps its previous contents.
                item?.let { downloadTestDataItem ->
                    holder as DownloadItemViewHolder
                    // Every holder receives the same mode from the adapter, so all download rows
                    // share one tint.
                    holder.binding.setTintColor(holder.mode)
                    holder.binding.dateText.text =
                        DateUtils.format(holder.itemView.context, downloadTestDataItem.date)
                    // The click listener is reset on each bind, so a recycled row reports its
                    // current item's url.
                    holder.binding.imageView.setOnClickListener {
                        listener.onSelected(downloadTestDataItem.url)
                    }
                    holder.binding.nameText.text = downloadTestDataItem.observation
                }
            }
        }
    }
}
