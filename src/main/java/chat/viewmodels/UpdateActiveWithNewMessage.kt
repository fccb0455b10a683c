/*
 * Copies the last message, new-message flag and date of a repository conversation item onto the
 * entry in allConversations with the same id.
 */
package chat.viewmodels

import com.zalnerix.common.entities.api.chat.conversationactive.toConversationActive

internal fun MyChatViewModel.updateConversationActiveWithNewMessage(idConversation: String) {
    try {
        conversationRepository.conversationActiveItems.first { it.id == idConversation }
            .toConversationActive(conversationRepository.preferences.currentUser())
    } catch (e: NoSuchElementException) {
        // An id absent from the repository items makes this null, so nothing is updated.
        null
    }?.let { newActive ->
        allConversations.first { it.idConversation == newActive.idConversation }.apply {
            lastMessage = newActive.lastMessage
            isNewMessage = newActive.isNewMessage
            date = newActive.date
        }
    }
}
