/*
 * Row holder pairing an objective row's binding with the action handler that the adapter hands to
 * its nested template list.
 */
package obsalin.ui

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.GuidelineListBinding

class ObjectiveViewHolder(
    val delegate: ObsaLinActions,
    val binding: GuidelineListBinding
) : RecyclerView.ViewHolder(binding.constraintRoot)
