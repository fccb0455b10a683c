/*
 * Asks the repository for new messages and stores the answer in hasNewMessages.
 */
package app.diary.legacy

class HasNewMessagesCoroutine(val viewModel: LegacyAccessChatDiaryViewModel) {
    suspend fun run() {
        viewModel.conversationActiveRepository.hasNewMessage().also {
            viewModel.hasNewMessages.value = it
        }
    }
}
