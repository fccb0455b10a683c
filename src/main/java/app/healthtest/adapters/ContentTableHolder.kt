package app.healthtest.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A health test row whose content table opens and closes under its arrow (written from its
 * one user, app.ui.listeners2.DispatchingClickListener, which reads only its view type).
 */
class ContentTableHolder(view: View) : RecyclerView.ViewHolder(view) {
    companion object {
        /** The row's view type (the list's header is 0). */
        const val VIEW_TYPE = 1
    }
}
