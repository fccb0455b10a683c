/*
 * Stores the typed query in the shared search state, then filters only the active tab's list,
 * using the view model's conversation filter or its professional filter.
 */
package app.ui.chat

import androidx.compose.runtime.MutableState
import app.inbox.InboxCategory
import chat.viewmodels.MyChatViewModel

internal class SearchQueryChanged(
    private val contentType: MutableState<InboxCategory>,
    private val viewModel: MyChatViewModel,
    private val searchText: MutableState<String>
) : (String) -> Unit {
    override fun invoke(value: String) {
        searchText.value = value
        when (contentType.value) {
            InboxCategory.INBOX -> viewModel.launchFilterConversations(value)
            InboxCategory.PROFESSIONALS -> viewModel.launchFilterProfessionals(value)
        }
    }
}
