/*
 * Wraps a basic health test binding as a list item, casting its root group to LinearLayout to use
 * as the item view.
 */
package app.healthtest.adapters

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.BasicHealthTestBinding

class LinearViewHolder(val binding: BasicHealthTestBinding) : RecyclerView.ViewHolder(binding.rootGroup as LinearLayout) {
    companion object {
        const val VIEW_TYPE = 0
    }
}
