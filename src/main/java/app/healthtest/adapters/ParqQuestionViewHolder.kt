/*
 * Holds one PAR-Q question row's three-column binding, rooted at its root layout.
 */
package app.healthtest.adapters

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemThreeColumnBinding

class ParqQuestionViewHolder(
    val binding: ItemThreeColumnBinding,
) : RecyclerView.ViewHolder(binding.rootLayout)
