/*
 * Posts the last message of the cached conversation idConversation to messageLiveData and marks
 * all messages read.
 */
package chat.viewmodels

import com.zalnerix.common.entities.api.chat.toMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ConversationViewModel.updateLastMessage() {
    withContext(Dispatchers.IO) {
        // A missing conversation or an empty message list throws, giving null, so nothing is
        // posted or marked.
        try {
            conversationRepository.conversationActiveItems.first { it.id == idConversation }
                .messages
                .last()
                .toMessage()
        } catch (e: Exception) {
            null
        }
    }?.let { message ->
        messageLiveData.postValue(message)
        markAllMessagesRead()
    }
}
