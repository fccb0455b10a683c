/*
 * Holds the checkbox row binding. CountryCodeAdapter sets its colour and style once and rebinds
 * its text and check state.
 */
package ui.selector

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CheckBoxDialogBinding

class CountryViewHolder(val binding: CheckBoxDialogBinding) : RecyclerView.ViewHolder(binding.root)
