package chat.viewmodels

import com.zalnerix.common.entities.api.chat.toMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import st.v1

suspend fun ConversationViewModel.updateLastMessage() {
    withContext(Dispatchers.IO) {
        try {
            // first throws when no conversation matches; the catch turns that into null and
            // nothing is posted.
            conversationRepository.d.first { it.id == idConversation }
                .messages
                .v1()
                .toMessage()
        } catch (e: Exception) {
            null
        }
    }?.let { message ->
        messageLiveData.k(message)
        // Runs only after a message was posted.
        markAllMessagesRead()
    }
}
