/*
 * Bundles a header row's binding with its time zone, a listener and an item position, and adds no
 * behaviour of its own.
 */
package app.ui.listeners2

import androidx.recyclerview.widget.RecyclerView
import app.chat.ui.MessagePresenter
import app.databinding.videocall.TimeZoneHeaderBinding
import com.zalnerix.common.entities.api.TimeZoneData

class TimeZoneHeaderViewHolder(val binding: TimeZoneHeaderBinding, val timeZone: TimeZoneData, @JvmField val listener: MessagePresenter.Listener, val itemPosition: Int) : RecyclerView.ViewHolder(binding.root)
