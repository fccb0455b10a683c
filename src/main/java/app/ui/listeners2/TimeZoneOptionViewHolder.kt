/*
 * Bundles an option row's binding with its time zone, a listener and an item position, and adds no
 * behaviour of its own.
 */
package app.ui.listeners2

import androidx.recyclerview.widget.RecyclerView
import app.chat.ui.MessagePresenter
import app.databinding.videocall.TimeZoneOptionBinding
import com.zalnerix.common.entities.api.TimeZoneData

class TimeZoneOptionViewHolder(val binding: TimeZoneOptionBinding, val timeZone: TimeZoneData, @JvmField val listener: MessagePresenter.Listener, val itemPosition: Int) : RecyclerView.ViewHolder(binding.root)
