/*
 * Builds the professionals header row. It titles the toolbar from a string resource and wires the
 * back icon to a ViewClickListener with case 4 and this holder. The search component is shown only
 * when count is at least 5, and its typed text then flows through SearchTextWatcher to the
 * delegate.
 */
package app.ui.listeners2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.callbacks4.CombinedListener
import app.databinding.videocall.HeaderProfessionalsBinding
import app.messaging.ViewClickListener
import com.proyecto.elcomplex.tgcustom.R

class ProfessionalsTabViewHolder(
    val binding: HeaderProfessionalsBinding,
    @JvmField val delegate: CombinedListener,
    count: Int
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val VIEW_TYPE = 0
    }

    init {
        with(binding) {
            val title = root.context.getString(R.string.txt_tab_professionals)
            toolbar.title = title
            // findViewById can return null, so the back listener is attached only when the toolbar
            // contains an iv_back view.
            toolbar.findViewById<View>(R.id.iv_back)?.setOnClickListener(
                ViewClickListener(4, this@ProfessionalsTabViewHolder)
            )
            with(searchComponent) {
                // The search field is only offered for five or more items
                if (count >= 5) {
                    // Here this.binding is the search component's own binding, not the header's,
                    // because the inner with makes searchComponent the receiver.
                    this.binding.searchInput.addTextChangedListener(SearchTextWatcher(this@ProfessionalsTabViewHolder))
                    visibility = View.VISIBLE
                } else {
                    // For example, count 4 hides the field and attaches no watcher, so no search
                    // text ever reaches the delegate.
                    visibility = View.GONE
                }
            }
        }
    }
}
