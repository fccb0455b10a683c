/*
 * Turns each new message in the conversation into the app's chat Message and passes it to the
 * delegate; all other conversation events are ignored.
 */
package app.chat

import com.zalnerix.common.entities.uimodel.chat.Media as ChatMedia
import com.twilio.conversations.Conversation
import com.twilio.conversations.ConversationListener
import com.twilio.conversations.Message
import com.twilio.conversations.Participant

class ConversationEventListener(
    private val chat: ChatClient
) : ConversationListener {

    override fun onMessageAdded(message: Message?) {
        // A null message is dropped without notifying the delegate.
        message?.let {
            chat.delegate?.onMessageReceived(
                com.zalnerix.common.entities.uimodel.chat.Message(
                    it.conversationSid, it.author, it.body, dateCreated = it.dateCreated, media = try {
                        // Only the first attachment is kept. With no attachments, first() throws
                        // NoSuchElementException and the message carries an empty media list. For
                        // example, a message with three attachments yields a single Media entry.
                        val media = it.attachedMedia.first()
                        // A missing filename becomes an empty string, and the category is passed
                        // as its enum name.
                        listOf(ChatMedia(media.sid, media.filename ?: "", media.category.name))
                    } catch (e: NoSuchElementException) {
                        emptyList()
                    }
                )
            )
        }
    }

    override fun onMessageUpdated(message: Message, updateReason: Message.UpdateReason) {}

    override fun onMessageDeleted(message: Message) {}

    override fun onParticipantAdded(participant: Participant) {}

    override fun onParticipantUpdated(
        participant: Participant,
        updateReason: Participant.UpdateReason
    ) {
    }

    override fun onParticipantDeleted(participant: Participant) {}

    override fun onTypingStarted(conversation: Conversation, participant: Participant) {}

    override fun onTypingEnded(conversation: Conversation, participant: Participant) {}

    override fun onSynchronizationChanged(conversation: Conversation) {}

}
