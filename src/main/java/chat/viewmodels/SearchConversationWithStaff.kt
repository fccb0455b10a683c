/*
 * Looks up the active conversation with a staff member on the IO dispatcher. It posts the outcome
 * to activeConversationLiveData as a pair of a success flag and the conversation.
 */
package chat.viewmodels

import app.result.Result
import com.zalnerix.common.entities.uimodel.chat.ConversationActive
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ProfessionalForNewChatViewModel.searchConversationWithStaff(idStaff: Int) {
    val result = withContext(Dispatchers.IO) {
        conversationActiveRepository.searchConversation(idStaff)
    }

    when (result) {
        is Result.Success -> activeConversationLiveData.value = Pair(true, result.data)
        is Result.Failure -> {
            // A NoSuchElementException still counts as success, carrying result.value as a
            // nullable conversation.
            if (result.exception is NoSuchElementException)
                activeConversationLiveData.value = Pair(true, result.value as ConversationActive?)
            else
                activeConversationLiveData.value = Pair(false, null)
        }
    }
}
