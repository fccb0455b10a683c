// Stand-in for com.twilio:conversations-android (not served): the client, signed in with an access
// token the backend stand-in issued (ConversationsService), the members app/chat calls.
package com.twilio.conversations

import android.content.Context
import java.util.concurrent.CopyOnWriteArrayList

class ConversationsClient private constructor(private val identity: String) {

    enum class ConnectionState { CONNECTING, CONNECTED, DISCONNECTED, DENIED, ERROR, FATAL_ERROR }

    enum class SynchronizationStatus { STARTED, CONVERSATIONS_COMPLETED, COMPLETED, FAILED }

    class Properties private constructor() {
        class Builder {
            fun createProperties(): Properties = Properties()
        }

        companion object {
            @JvmStatic
            fun newBuilder(): Builder = Builder()
        }
    }

    private val listeners = CopyOnWriteArrayList<ConversationsClientListener>()

    /** The listener is told the client connected and synchronized, as the service does after sign-in. */
    fun addListener(listener: ConversationsClientListener) {
        listeners.add(listener)
        ConversationsService.post {
            listener.onConnectionStateChange(ConnectionState.CONNECTED)
            listener.onClientSynchronization(SynchronizationStatus.COMPLETED)
        }
    }

    /** The conversation [sidOrUniqueName] when this member takes part in it; an error otherwise. */
    fun getConversation(sidOrUniqueName: String, listener: CallbackListener<Conversation>) {
        val room = ConversationsService.room(sidOrUniqueName, identity)
        ConversationsService.post {
            if (room != null) listener.onSuccess(Conversation(room, identity))
            else listener.onError(ErrorInfo(50350, 404, "Conversation not found", ErrorReason.ConversationNotFound))
        }
    }

    /** Each media sid with the URL its content can be fetched from. */
    fun getTemporaryContentUrlsForMediaSids(mediaSids: List<String>, listener: CallbackListener<Map<String, String>>) {
        val urls = mediaSids.mapNotNull { sid -> ConversationsService.mediaUrl(sid)?.let { sid to it } }.toMap()
        ConversationsService.post { listener.onSuccess(urls) }
    }

    companion object {
        /** Signs in with [token]; an unknown token is refused (401, as the service answers). */
        @JvmStatic
        fun create(context: Context, token: String, properties: Properties, listener: CallbackListener<ConversationsClient>) {
            val identity = ConversationsService.identityOf(token)
            ConversationsService.post {
                if (identity != null) listener.onSuccess(ConversationsClient(identity))
                else listener.onError(ErrorInfo(20101, 401, "Invalid Access Token", ErrorReason.Unauthorized))
            }
        }
    }
}
