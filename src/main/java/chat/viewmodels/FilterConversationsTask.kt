/*
 * Filters allConversations by a case-insensitive name match and publishes the result with the full
 * allProfessionals list as a UiState with loading and error flags off.
 */
package chat.viewmodels

import com.zalnerix.common.entities.uimodel.chat.ConversationActive
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MyChatViewModel.filterConversations(query: String) {
    val conversations = ArrayList<ConversationActive>(allConversations)
    withContext(Dispatchers.IO) {
        val list: ArrayList<ConversationActive> = if (query.isNotEmpty()) {
            // A null name becomes empty, so it never matches a non-empty query.
            ArrayList(conversations.filter { it.name.orEmpty().contains(query, true) })
        } else {
            ArrayList(conversations)
        }
        allProfessionals to list
    }.let {
        uiState.value = MyChatViewModel.UiState(false, it.second, it.first)
    }
}
