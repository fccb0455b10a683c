/*
 * Refills allConversations from the repository with only conversations whose message is non-empty;
 * a failed fetch leaves it empty.
 */
package chat.viewmodels

import app.result.Result

internal suspend fun MyChatViewModel.getConversationsActive(): Boolean {
    val result = conversationRepository.getActiveConversations(true)
    allConversations.clear()
    if (result is Result.Success) allConversations.addAll(result.data.filter { !it.message.isNullOrEmpty() })
    return allConversations.isNotEmpty()
}
