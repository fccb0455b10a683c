package app.databinding.videocall

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * Binding of a chat message row (TimeZoneHeaderViewHolder in app.ui.listeners2). Missing from the sources;
 * written from that holder, which reads only its root; nothing in the sources inflates the row yet.
 */
class TimeZoneHeaderBinding(private val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView
}
