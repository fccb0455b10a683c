/*
 * Binds the conversation's paged messages to rows, with each step keyed by the message: the item's
 * ownership chooses the row type and so its holder class, binding fills the text and time views
 * found by id, and a click listener is chosen for the holder's class. Times are turned from UTC
 * into the centre's zone on every bind. The diff callback lets new pages and refreshes update only
 * the rows whose message changed.
 */
package app.chat.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.videocall.TimeZoneHeaderBinding
import app.databinding.videocall.TimeZoneOptionBinding
import app.ui.listeners2.ActionClickListener
import app.ui.listeners2.DispatchingClickListener
import app.ui.listeners2.TimeZoneHeaderViewHolder
import app.ui.listeners2.TimeZoneOptionViewHolder
import chat.viewmodels.MessageItem
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.uimodel.chat.Message
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * The conversation's pages of messages (ConversationFragment's rv_conversation, ConversationViewModel's
 * PagedList): the member's in the option rows (TimeZoneOptionViewHolder), the professional's in the header
 * rows (TimeZoneHeaderViewHolder), each with its text, or its file's name, and its time in the centre's
 * [timeZone]; a file's row tells [listener] of its media when tapped (their dispatchers' kind 0).
 */
class ConversationAdapter(
    private val timeZone: TimeZoneData,
    private val listener: MessagePresenter.Listener
) : PagedListAdapter<MessageItem, RecyclerView.ViewHolder>(DIFF) {

    /**
     * Items not loaded yet (null) and items whose isOwn is false both get OTHER.
     */
    override fun getItemViewType(position: Int): Int = if (getItem(position)?.isOwn == true) OWN else OTHER

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == OWN) {
            TimeZoneOptionViewHolder(TimeZoneOptionBinding(inflater.inflate(R.layout.item_message_own, parent, false)), timeZone, listener, RecyclerView.NO_POSITION)
        } else {
            TimeZoneHeaderViewHolder(TimeZoneHeaderBinding(inflater.inflate(R.layout.item_message_other, parent, false)), timeZone, listener, RecyclerView.NO_POSITION)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null item returns before any view is touched.
        val message = getItem(position)?.message ?: return
        // The shown text is the body when it is non-empty, otherwise the first attachment's file
        // name, otherwise empty; a message with an empty body and one file shows that file's name.
        holder.itemView.requireViewById<TextView>(R.id.tv_message_text).text =
            message.body?.takeIf { it.isNotEmpty() } ?: message.media.firstOrNull()?.filename ?: ""
        holder.itemView.requireViewById<TextView>(R.id.tv_message_date).text = time(message)
        // The listener is set on every bind, so a recycled row never keeps an earlier message's
        // listener; null clears it for messages with no media.
        holder.itemView.setOnClickListener(
            when {
                message.media.isEmpty() -> null
                holder is TimeZoneOptionViewHolder -> ActionClickListener(0, holder, message)
                else -> DispatchingClickListener(0, holder, message)
            }
        )
    }

    /** The message's time (HH:mm) in the centre's time zone; empty when it has no date. */
    private fun time(message: Message): String = try {
        // A dateCreated with the time 14:05:00Z and a centre zone two hours ahead of UTC shows
        // 16:05; a null date parses an empty string and throws, so the row gets an empty time.
        val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply { this.timeZone = TimeZone.getTimeZone("UTC") }
        // Inside apply, a bare timeZone names the formatter's own property, so the qualified this
        // is needed to read the adapter's field.
        SimpleDateFormat("HH:mm", Locale.getDefault()).apply { this.timeZone = this@ConversationAdapter.timeZone.timeZoneByIana }
            .format(parser.parse(message.dateCreated ?: "")!!)
    } catch (e: Exception) {
        ""
    }

    companion object {
        private const val OWN = 0
        private const val OTHER = 1

        private val DIFF = object : DiffUtil.ItemCallback<MessageItem>() {
            // Two messages with the same conversation, creation time and author count as one item.
            override fun areItemsTheSame(oldItem: MessageItem, newItem: MessageItem): Boolean =
                oldItem.message.conversationSid == newItem.message.conversationSid &&
                    oldItem.message.dateCreated == newItem.message.dateCreated && oldItem.message.author == newItem.message.author

            // Equal items keep their row as it is; otherwise the row is bound again.
            override fun areContentsTheSame(oldItem: MessageItem, newItem: MessageItem): Boolean = oldItem == newItem
        }
    }
}
