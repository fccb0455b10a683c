package chat.viewmodels

import androidx.lifecycle.ViewModel
import app.gym.SingleLiveEvent
import app.repository.ConversationActiveRepository
import app.repository.SettingsRepository
import com.zalnerix.common.entities.uimodel.chat.ConversationActive
import com.zalnerix.common.entities.uimodel.chat.ProfessionalForNewChat

/**
 * Holds the full professionals list for a new chat plus the events the screen observes.
 */
class ProfessionalForNewChatViewModel(
    listProfessionals: List<ProfessionalForNewChat>,
    private val settingsRepository: SettingsRepository,
    val conversationActiveRepository: ConversationActiveRepository
) : ViewModel() {

    /**
     * Receives a fresh list copy per search, never the backing allProfessionals itself.
     */
    val professionalsLiveData = SingleLiveEvent<List<ProfessionalForNewChat>>()
    val activeConversationLiveData =
        SingleLiveEvent<Pair<Boolean, ConversationActive?>>()
    val pendingConversationLiveData =
        SingleLiveEvent<Pair<Boolean, ConversationActive?>>()
    /**
     * Copied once at construction, so later changes to the caller's list do not affect searches.
     */
    internal val allProfessionals = ArrayList(listProfessionals)
}
