/*
 * Holds a SimpleBinding for a RecyclerView row, using the binding's root as the item view.
 */
package addreplace.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import itembinding.SimpleBinding

internal class SimpleBindingViewHolder(
    val binding: SimpleBinding,
    context: Context
) : RecyclerView.ViewHolder(binding.root)
