package chat.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.gym.SingleLiveEvent
import app.repository.ConversationActiveRepository
import app.repository.LoginRepository
import app.repository.SettingsRepository
import com.zalnerix.common.entities.uimodel.chat.ConversationActive
import com.zalnerix.common.entities.uimodel.chat.ProfessionalForNewChat
import kotlinx.coroutines.launch

/**
 * Holds the full professionals list for a new chat plus the events the screen observes.
 */
class ProfessionalForNewChatViewModel(
    listProfessionals: List<ProfessionalForNewChat>,
    private val settingsRepository: SettingsRepository,
    val conversationActiveRepository: ConversationActiveRepository,
    private val loginRepository: LoginRepository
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

    /** The settings the screen takes its colour from (`prefs.colorResolver`). */
    val prefs: SettingsRepository get() = settingsRepository

    /** The signed-in member, the other side of the conversations started here. */
    val memberId: Int get() = loginRepository.getMemberId()

    /** True when the last request for the chat failed (the screen offers to retry it), false once answered. */
    val isRetry = MutableLiveData<Boolean>()

    /** A request for the chat answered; the screen asks again until [isLastElement]. */
    val success = SingleLiveEvent<Boolean>()

    /** The member's conversation with the professional asked for, once found or started. */
    val resultDetailProfessional = SingleLiveEvent<ConversationActive>()

    /** The professional asked for, and whether the member's conversation with them was looked up. */
    private var professionalPosition: Int? = null
    private var lookedUp = false

    /** True once the conversation with the professional is at hand: nothing more to ask. */
    var isLastElement = false
        private set

    /** The professional to ask for next: the same one, whose chat is started after a lookup that found none. */
    fun incrementProfessionalPosition(): Int? = professionalPosition

    /**
     * Asks for the member's chat with the professional [idStaff]: the first request looks up their
     * conversation, the next one (none found) starts it.
     */
    fun searchProfessionalsCoroutine(idStaff: Int) {
        if (professionalPosition != idStaff) lookedUp = false
        professionalPosition = idStaff
        viewModelScope.launch {
            val (answered, conversation) = if (!lookedUp) {
                searchConversationWithStaff(idStaff)
                activeConversationLiveData.value
            } else {
                newConversationWithStaff(memberId, idStaff)
                pendingConversationLiveData.value
            } ?: Pair(false, null)
            // A new conversation that could not be started is a failure, as a failed lookup is.
            if (!answered || (lookedUp && conversation == null)) {
                isRetry.value = true
                return@launch
            }
            lookedUp = true
            isRetry.value = false
            isLastElement = conversation != null
            conversation?.let { resultDetailProfessional.value = it }
            success.value = true
        }
    }

    /** Filters the professionals by the text typed in the search field. */
    fun searchAdditionalProfessionalsCoroutine(query: String?) {
        SearchProfessionalsCoroutine(query, this).invoke()
    }
}
