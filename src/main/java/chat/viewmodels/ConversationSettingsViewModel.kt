/*
 * Exposes a progress flag as a read-only StateFlow that starts as false.
 */
package chat.viewmodels

import androidx.lifecycle.ViewModel
import app.repository.ConversationActiveRepository
import app.repository.SettingsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class ConversationSettingsViewModel(
    settingsRepository: SettingsRepository,
    conversationActiveRepository: ConversationActiveRepository
) : ViewModel() {
    /**
     * Only this private MutableStateFlow can change the exposed value.
     */
    private val _progressStateFlow = MutableStateFlow(false)
    val progressStateFlow = _progressStateFlow.asStateFlow()
}
