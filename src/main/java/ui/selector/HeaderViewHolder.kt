/*
 * Wraps the header layout shown at position 0 of AccountSelectorAdapter. It binds no data.
 */
package ui.selector

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

class HeaderViewHolder(layout: LinearLayout) : RecyclerView.ViewHolder(layout)
