/*
 * Holds the Conversations client, the joined conversation and the connection state for one
 * conversation id. connect starts a chain of callbacks: LoginCallback stores the client,
 * ClientListener fetches the conversation once sync completes, and ConversationCallback sets the
 * state to CONNECTED.
 */
package app.chat

import android.content.Context
import com.twilio.conversations.Conversation
import com.twilio.conversations.ConversationsClient
import java.util.concurrent.atomic.AtomicReference

class ChatClient(val context: Context, val idConversation: String) {
    var conversationsClient: ConversationsClient? = null
    var conversation: Conversation? = null

    val connectionState: AtomicReference<ConnectionState> =
        AtomicReference(ConnectionState.DISCONNECT)

    var delegate: ChatDelegate? = null
    val conversationListener = ConversationEventListener(this)
    val clientListener = ClientListener(this)

    fun connect(token: String, delegate: ChatDelegate) {
        connectionState.set(ConnectionState.CONNECTING)
        // Set before the client is created because the later callbacks read chat.delegate rather
        // than this parameter.
        this.delegate = delegate
        val props: ConversationsClient.Properties = ConversationsClient.Properties.newBuilder()
            .createProperties()
        ConversationsClient.create(
            context,
            token,
            props,
            LoginCallback(this, delegate)
        )
    }

}
