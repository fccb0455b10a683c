/*
 * Holds the account row binding that the adapter fills and wires for clicks on each bind.
 */
package ui.selector

import androidx.recyclerview.widget.RecyclerView
import app.binding.AccountItemBaseBinding

class AccountViewHolder(val binding: AccountItemBaseBinding) : RecyclerView.ViewHolder(binding.root)
