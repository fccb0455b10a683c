/*
 * Holds the checkbox row binding that CenterSelectorAdapter styles on creation and refreshes on
 * each bind.
 */
package ui.selector

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CheckBoxDialogBinding

class CenterViewHolder(val binding: CheckBoxDialogBinding) : RecyclerView.ViewHolder(binding.root)
