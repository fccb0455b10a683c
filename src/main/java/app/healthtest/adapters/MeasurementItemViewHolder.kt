/*
 * Holds one measurement row's text binding, rooted at its constraint view.
 */
package app.healthtest.adapters

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TextInfoBinding

class MeasurementItemViewHolder(
    val binding: TextInfoBinding
) : RecyclerView.ViewHolder(binding.constraintRoot)
