/*
 * Drives one chat conversation's screen. It owns a ChatClient for idConversation, receives that
 * client's callbacks as its ChatDelegate, and republishes them through its SingleLiveEvent fields.
 * Outgoing work is a single pending action: sendMessage, sendFile and getFile store their input,
 * set sendType, and call sendPendingMessage at once only when the client reports CONNECTED;
 * otherwise onConnected runs it later. Only the latest mode is kept, so the last of those three
 * calls decides what is sent on connect. Login errors, conversation errors and token expiry clear
 * the cached auth token in chatAuthRepository.
 */
package chat.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import app.chat.AttributeCallback
import app.chat.ChatClient
import app.chat.ChatDelegate
import app.chat.ChatError
import app.chat.ConnectionState
import app.chat.MessageSendCallback
import app.chat.MessageSentCallback
import app.chat.repository.ChatAuthRepository
import app.chat.repository.ChatRepository
import app.gym.ChatMediaItem
import app.gym.ChatMessageType
import app.gym.SingleLiveEvent
import app.prefs.ChatPreferences
import app.repository.ConversationActiveRepository
import app.repository.LoginRepository
import app.repository.SettingsColors
import app.repository.SettingsRepository
import com.zalnerix.common.entities.uimodel.chat.Conversation
import com.zalnerix.common.entities.uimodel.chat.ConversationActive
import com.zalnerix.common.entities.uimodel.chat.Message
import java.util.concurrent.atomic.AtomicReference

class ChatViewModel(
    val idConversation: String,
    context: Context,
    private val chatAuthRepository: ChatAuthRepository,
    private val chatRepository: ChatRepository,
    internal val conversationRepository: ConversationActiveRepository,
    internal val settingsRepository: SettingsRepository,
    private val loginRepository: LoginRepository,
    val chatPreferences: ChatPreferences
) : ViewModel(), ChatDelegate {

    /**
     * There is one client per view model, bound to this conversation id. Every send path reads its
     * connectionState and conversation.
     */
    internal val twilioChatHelper: ChatClient = ChatClient(context, idConversation)
    /**
     * Text waiting to be sent. It is cleared only when a message is received or MESSAGE_SENT_ERROR
     * arrives.
     */
    private var pendingText: String? = null
    /**
     * The file chosen for upload. sendFile only switches the mode, so this must be set before
     * sendFile is called.
     */
    internal var pendingMedia: ChatMediaItem? = null
    /**
     * The media sid awaiting a temporary link. onAttributeFetched clears it.
     */
    private var pendingMediaSid: String? = null
    /**
     * Selects which pending input sendPendingMessage acts on, and both client callbacks and screen
     * calls set it. Example: while offline, getFile("M1") followed by sendMessage("hi") leaves
     * TEXT_MESSAGE, so only "hi" is sent on connect.
     */
    internal val sendType = AtomicReference(SendType.TEXT_MESSAGE)

    val conversationLiveData = SingleLiveEvent<Conversation>()
    val chatEventLiveData = SingleLiveEvent<ChatEvent>()
    val messageLiveData = SingleLiveEvent<Message>()
    val errorLiveData = SingleLiveEvent<Pair<ChatMessageType, String?>>()
    val textLiveData = SingleLiveEvent<String?>()
    val conversationActiveLiveData = SingleLiveEvent<ConversationActive?>()
    val booleanLiveData = SingleLiveEvent<Boolean?>()

    /** The settings the conversation reads its colours from (ConversationFragment; callbacks3's CallbackDispatcher 7). */
    @JvmField
    val configRepository = ChatSettings(settingsRepository.colors)

    /**
     * Handles the result of a GET_FILE request. It clears the request and returns to text mode
     * before posting the value, so a later connect does not request it again.
     */
    override fun onAttributeFetched(sid: String?) {
        pendingMediaSid = null
        sendType.set(SendType.TEXT_MESSAGE)
        textLiveData.postValue(sid)
    }

    /**
     * LOGIN_ERROR and CONVERSATION_ERROR clear the cached auth token in every connection state. A
     * failed send drops the queued text, so it is not sent again on the next connect.
     */
    override fun onChatError(error: ChatError) {
        when (error) {
            ChatError.LOGIN_ERROR -> when (twilioChatHelper.connectionState.get()) {
                ConnectionState.CONNECTED, ConnectionState.CONNECTING -> chatAuthRepository.authToken = null
                ConnectionState.DISCONNECT -> chatAuthRepository.authToken = null
            }
            ChatError.CONVERSATION_ERROR -> when (twilioChatHelper.connectionState.get()) {
                ConnectionState.CONNECTED, ConnectionState.CONNECTING -> chatAuthRepository.authToken = null
                ConnectionState.DISCONNECT -> chatAuthRepository.authToken = null
            }
            ChatError.MESSAGE_SENT_ERROR -> {
                pendingText = null
            }
        }
    }

    /**
     * Posts CHAT_CONNECTED, marks messages read, then flushes the action that was queued while
     * offline.
     */
    override fun onConnected() {
        chatEventLiveData.postValue(ChatEvent.CHAT_CONNECTED)
        markAllMessagesRead()
        sendPendingMessage()
    }

    /**
     * Returning to text mode keeps the next onConnected from sending the same file again.
     */
    override fun onMessageSent() {
        sendType.set(SendType.TEXT_MESSAGE)
        chatEventLiveData.postValue(ChatEvent.MESSAGE_SENT)
    }

    override fun onTokenExpired() {
        chatAuthRepository.authToken = null
    }

    /**
     * An incoming message clears the queued text, marks everything read and forwards the message.
     */
    override fun onMessageReceived(message: Message) {
        pendingText = null
        markAllMessagesRead()
        messageLiveData.postValue(message)
    }

    /**
     * Queues [text]: sent at once when the chat is connected, otherwise once it connects
     * (ConversationViewModel.connect, with this client).
     */
    fun sendMessage(text: String) {
        pendingText = text
        sendType.set(SendType.TEXT_MESSAGE)
        if (twilioChatHelper.connectionState.get() == ConnectionState.CONNECTED) {
            sendPendingMessage()
        }
    }

    /**
     * Queues the file picked ([pendingMedia], read by previewFile): sent at once when the chat is
     * connected, otherwise once it connects.
     */
    fun sendFile() {
        sendType.set(SendType.SEND_FILE_MESSAGE)
        if (twilioChatHelper.connectionState.get() == ConnectionState.CONNECTED) {
            sendPendingMessage()
        }
    }

    /**
     * Asks for the temporary link of the media [mediaSid] (a file's message tapped): at once when the
     * chat is connected, otherwise once it connects; it comes back on textLiveData.
     */
    fun getFile(mediaSid: String) {
        pendingMediaSid = mediaSid
        sendType.set(SendType.GET_FILE)
        if (twilioChatHelper.connectionState.get() == ConnectionState.CONNECTED) {
            sendPendingMessage()
        }
    }

    /**
     * Marks the client's conversation read, then clears hasNewMessage on the matching
     * active-conversation entry. If no entry has this id, first throws, and the empty catch turns
     * that into a no-op.
     */
    internal fun markAllMessagesRead() {
        twilioChatHelper.conversation?.setAllMessagesRead(null)
        try {
            conversationRepository.conversationActiveItems.first {
                it.id == idConversation
            }.also { it.hasNewMessage = false }
        } catch (ignore: Exception) {
        }
    }

    /**
     * Acts on whichever mode sendType holds. Where a send cannot be built, it marks the client
     * DISCONNECT and reports CONVERSATION_ERROR to the client's delegate.
     */
    private fun sendPendingMessage() {
        when (sendType.get()) {
            SendType.TEXT_MESSAGE -> {
                // If no text is queued, nothing happens. The text is not cleared here, only by the
                // receive and error callbacks.
                pendingText?.also { text ->
                    val envelope =
                        twilioChatHelper.conversation
                            ?.prepareMessage()
                            ?.setBody(text)
                            ?.buildAndSend(MessageSendCallback(twilioChatHelper))
                    // A null at any step of the chain above leaves this null, so it is treated as
                    // a lost conversation.
                    if (envelope == null) {
                        twilioChatHelper.connectionState.set(ConnectionState.DISCONNECT)
                        twilioChatHelper.delegate?.onChatError(ChatError.CONVERSATION_ERROR)
                    }
                }
            }
            SendType.SEND_FILE_MESSAGE -> {
                pendingMedia?.also { media ->
                    twilioChatHelper.context.contentResolver.openInputStream(media.uri)?.let {
                        twilioChatHelper.conversation?.prepareMessage()
                            ?.addMedia(it, media.type ?: "", media.name, null)
                            ?.buildAndSend(MessageSentCallback(twilioChatHelper))
                            ?: run { it.close(); null }
                    } ?: run {
                        twilioChatHelper.connectionState.set(ConnectionState.DISCONNECT)
                        twilioChatHelper.delegate?.onChatError(ChatError.CONVERSATION_ERROR)
                    }
                }
            }
            // Requests temporary content URLs for this one sid. If conversationsClient is null,
            // nothing is requested, and pendingMediaSid and GET_FILE stay set for the next
            // connect.
            SendType.GET_FILE -> {
                pendingMediaSid?.also { sid ->
                    twilioChatHelper.conversationsClient
                        ?.getTemporaryContentUrlsForMediaSids(
                            listOf(sid),
                            AttributeCallback(
                                twilioChatHelper,
                                sid
                            )
                        )
                }
            }
        }
    }

    /** The centre's colours, as the conversation's screen reads them (colors.getPrimaryColor). */
    class ChatSettings(@JvmField val colors: SettingsColors)

    /**
     * Connection and send milestones posted on chatEventLiveData.
     */
    enum class ChatEvent {
        CHAT_CONNECTED,
        MESSAGE_SENT
    }

    /**
     * Modes of the single pending action held in sendType.
     */
    enum class SendType {
        TEXT_MESSAGE,
        SEND_FILE_MESSAGE,
        GET_FILE
    }
}
