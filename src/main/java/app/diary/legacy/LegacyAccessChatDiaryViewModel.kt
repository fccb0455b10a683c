/*
 * Holds the conversation repository and the hasNewMessages event that HasNewMessagesCoroutine
 * fills from it.
 */
package app.diary.legacy

import androidx.lifecycle.ViewModel
import app.repository.ConversationActiveRepository
import app.gym.SingleLiveEvent

class LegacyAccessChatDiaryViewModel(
    val conversationActiveRepository: ConversationActiveRepository
) : ViewModel() {

    val hasNewMessages = SingleLiveEvent<Boolean>()
}
