/*
 * Holds a month row's binding along with the context and the color applied to every session-group
 * row inflated into it.
 */
package addreplace.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MultiLayoutRowBinding

internal class SessionViewHolder(
    val binding: MultiLayoutRowBinding,
    val context: Context,
    val sessionColor: Int
) : RecyclerView.ViewHolder(binding.root)
