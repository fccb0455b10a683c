/*
 * Loads the active conversation for idConversation, converts it with the current user and posts
 * it.
 */
package chat.viewmodels

import com.zalnerix.common.entities.api.chat.conversationactive.toConversationActive

suspend fun ConversationViewModel.searchBasicData() {
    // A failure posts nothing, so observers keep the last value.
    try {
        conversationActiveLiveData.postValue(
            conversationRepository.getActiveConversationItem(idConversation).toConversationActive(
                settingsRepository.preferences.currentUser()
            )
        )
    } catch (e: Exception) {
        // no-op
    }
}
