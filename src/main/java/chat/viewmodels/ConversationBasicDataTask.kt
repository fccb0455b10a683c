package chat.viewmodels

import com.zalnerix.common.entities.api.chat.conversationactive.toConversationActive

/**
 * Any failure is swallowed, so the conversation data simply stays as it was.
 */
suspend fun ConversationViewModel.searchBasicData() {
    try {
        conversationActiveLiveData.k(
            conversationRepository.d(idConversation).toConversationActive(
                settingsRepository.b()
            )
        )
    } catch (e: Exception) {
        // no-op
    }
}
