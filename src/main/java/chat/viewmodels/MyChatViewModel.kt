package chat.viewmodels

import androidx.lifecycle.ViewModel
import app.prefs.ChatPreferences
import app.repository.ChatRepository
import app.repository.ConversationActiveRepository
import app.repository.SettingsRepository
import com.zalnerix.common.entities.uimodel.chat.ConversationActive
import com.zalnerix.common.entities.uimodel.chat.ProfessionalCategory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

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
     * Each filter replaces the whole state object, which resets loading and notifyError to false.
     */
    val uiState = MutableStateFlow(MyChatUiState())

    val uiStateFlow = uiState.asStateFlow()

    data class MyChatUiState(
        val loading: Boolean = false,
        val conversationList: List<ConversationActive> = emptyList(),
        val professionalList: List<ProfessionalCategory> = emptyList(),
        val notifyError: Boolean = false
    )
}
