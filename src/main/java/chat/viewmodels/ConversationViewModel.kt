/*
 * Connects the chat client with an access token fetched off the main thread, and loads a
 * conversation's latest messages as a paged list into conversationLiveData. The view model
 * registers itself as the client's delegate, then hands each delegate event, and the conversation
 * id, repositories and live data it exposes, over to chatViewModel, so that state lives there.
 * When the auth lookup does not succeed, it posts true to booleanLiveData instead of connecting,
 * and each new message load cancels the one still running.
 */
package chat.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import app.chat.ChatDelegate
import app.chat.ChatClient
import app.chat.ChatError
import app.result.Result
import app.chat.repository.ChatAuthRepository
import app.chat.repository.ChatRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.zalnerix.common.entities.uimodel.chat.Message

class ConversationViewModel(
        private val chatAuthRepository: ChatAuthRepository,
        private val chatRepository: ChatRepository,
        private val twilioChatHelper: ChatClient,
        val conversationLiveData : MutableLiveData<PagedList<MessageItem>>,
        private val booleanLiveData : MutableLiveData<Boolean>,
        /** The conversation's chat view model, whose client [twilioChatHelper] is: it sends, and keeps the conversation's data. */
        private val chatViewModel: ChatViewModel
) : ViewModel(), ChatDelegate {

    /** The conversation, its data and where they show: the chat view model's (ConversationBasicDataTask, UpdateLastMessageTask). */
    val idConversation: String get() = chatViewModel.idConversation
    /**
     * Custom getters, so each read returns chatViewModel's current value rather than one captured
     * when this view model was built.
     */
    val conversationRepository get() = chatViewModel.conversationRepository
    val settingsRepository get() = chatViewModel.settingsRepository
    val conversationActiveLiveData get() = chatViewModel.conversationActiveLiveData
    val messageLiveData get() = chatViewModel.messageLiveData

    fun markAllMessagesRead() = chatViewModel.markAllMessagesRead()

    // The chat's events, as this view model connects it, reach the chat view model (its queue, its events).
    override fun onConnected() = chatViewModel.onConnected()

    override fun onChatError(error: ChatError) = chatViewModel.onChatError(error)

    override fun onMessageReceived(message: Message) = chatViewModel.onMessageReceived(message)

    override fun onAttributeFetched(attribute: String?) = chatViewModel.onAttributeFetched(attribute)

    override fun onTokenExpired() = chatViewModel.onTokenExpired()

    override fun onMessageSent() = chatViewModel.onMessageSent()

    /**
     * Same steps as connect: the auth lookup runs on Dispatchers.IO, then back in viewModelScope
     * the client connects with this view model as its delegate, so its events reach the overrides
     * above.
     */
    fun checkIfConnect() {
        viewModelScope.launch {
            val chatAuth = withContext(Dispatchers.IO) {
                chatAuthRepository.getChatAuth()
            }
            when (chatAuth) {
                is Result.Success -> {
                    twilioChatHelper.connect(chatAuth.data.accessToken, this@ConversationViewModel)
                }
                else -> {
                    // Every non-Success result lands here: the client is not connected and true is
                    // posted, which postValue delivers on the main thread.
                    booleanLiveData.postValue(true)
                }
            }
        }
    }

    fun connect() {
        viewModelScope.launch {
            val chatAuth = withContext(Dispatchers.IO) {
                chatAuthRepository.getChatAuth()
            }
            when (chatAuth) {
                is Result.Success -> {
                    twilioChatHelper.connect(chatAuth.data.accessToken, this@ConversationViewModel)
                }
                else -> {
                    booleanLiveData.postValue(true)
                }
            }
        }
    }

    /**
     * Null until the first load, then holds only the most recent one, which the next
     * getLastMessages call cancels.
     */
    private var lastMessagesJob: Job? = null

    fun getLastMessages(chatId: String, limit: Int?, messageIndex: String?) {
        // only the newest load posts: one started earlier (fetched before the latest message) is cancelled
        lastMessagesJob?.cancel()
        lastMessagesJob = viewModelScope.launch {
            when (val chatAuth = withContext(Dispatchers.IO) {
                chatRepository.getLastMessages(chatId, limit,messageIndex)
            }) {
                is Result.Success -> {
                    conversationLiveData.postValue(chatAuth.data)
                }
                is Result.Failure -> {
                    // A failed load posts null, so observers of conversationLiveData must accept a
                    // null value.
                    conversationLiveData.postValue(null)
                }
            }
        }
    }


}
