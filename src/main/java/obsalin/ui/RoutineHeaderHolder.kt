/*
 * Wraps a MultiLayoutRowBinding as a list holder whose item view is its root.
 */
package obsalin.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.MultiLayoutRowBinding

class RoutineHeaderHolder(val binding: MultiLayoutRowBinding): RecyclerView.ViewHolder(
    binding.root
)
