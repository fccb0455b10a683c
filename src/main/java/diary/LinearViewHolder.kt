/*
 * Holder that wraps a ListBinding and casts its root view to LinearLayout.
 */
package diary

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ListBinding

class LinearViewHolder(
    val binding: ListBinding
) : RecyclerView.ViewHolder(binding.rootView as LinearLayout)
