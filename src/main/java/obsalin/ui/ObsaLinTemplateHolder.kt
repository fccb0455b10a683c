/*
 * Wraps a FrameLinearBinding for template rows, using its root as the item view.
 */
package obsalin.ui

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FrameLinearBinding

class ObsaLinTemplateHolder(val binding: FrameLinearBinding) :
    RecyclerView.ViewHolder(binding.root)
