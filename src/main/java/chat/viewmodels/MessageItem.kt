package chat.viewmodels

import com.zalnerix.common.entities.uimodel.chat.Message

/**
 * A row of the conversation's pages (ConversationViewModel's PagedList, ChatRepository.getLastMessages):
 * a message and whether the member wrote it.
 */
data class MessageItem(val message: Message, val isOwn: Boolean)
