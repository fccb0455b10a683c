package chat.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.prefs.ChatPreferences
import app.chat.repository.ChatRepository
import app.repository.ConversationActiveRepository
import app.repository.SettingsRepository
import com.zalnerix.common.entities.uimodel.chat.ConversationActive
import com.zalnerix.common.entities.uimodel.chat.ProfessionalCategory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Keeps the unfiltered lists so each search filters from the full data rather than from the last
 * result.
 */
class MyChatViewModel(
    val settingsRepository: SettingsRepository,
    val chatPreferences: ChatPreferences,
    val chatRepository: ChatRepository,
    val conversationRepository: ConversationActiveRepository
) : ViewModel() {
    /**
     * Full source lists; the filters read them but never change them.
     */
    val allProfessionals = arrayListOf<ProfessionalCategory>()
    val allConversations = arrayListOf<ConversationActive>()
    /**
     * Each filter replaces the whole state object, which resets isLoading and hasError to false.
     */
    // Starts loading: the tab shows the spinner, then chooses its first tab from the first load.
    val uiState = MutableStateFlow(UiState(isLoading = true))

    val uiStateFlow = uiState.asStateFlow()

    /** Loads the conversations and the professional categories (the tab's first load). */
    fun initData() {
        viewModelScope.launch { initData(this) }
    }

    /** Loads the conversations again (the tab resumed or was pulled to refresh). */
    fun launchResume() {
        viewModelScope.launch { resume(this) }
    }

    /**
     * A message came in for [idConversation] (the chat tab's new-message broadcast): the
     * conversations are loaded again so its last message shows. UpdateActiveWithNewMessage, which
     * would update that one conversation in place, reads ConversationActive fields that do not
     * exist (idConversation, lastMessage, isNewMessage).
     */
    fun launchUpdateActive(idConversation: String) {
        viewModelScope.launch { resume(this) }
    }

    fun launchFilterConversations(query: String) {
        viewModelScope.launch { filterConversations(query) }
    }

    fun launchFilterProfessionals(query: String) {
        viewModelScope.launch { filterProfessionals(query) }
    }

    data class UiState(
        val isLoading: Boolean = false,
        val conversations: List<ConversationActive> = emptyList(),
        val categories: List<ProfessionalCategory> = emptyList(),
        val hasError: Boolean = false
    )
}
