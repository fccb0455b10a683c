/*
 * Reports a send result to the chat's delegate: onMessageSent when a message comes back and a
 * delegate is set, otherwise MESSAGE_SENT_ERROR.
 */
package app.chat

import com.twilio.conversations.CallbackListener
import com.twilio.conversations.ErrorInfo
import com.twilio.conversations.Message

class MessageSendCallback(
    private val chat: ChatClient
) : CallbackListener<Message> {

    override fun onSuccess(message: Message?) {
        // With no delegate set, the else branch's safe call does nothing, so the result goes
        // unreported.
        if (message != null && chat.delegate != null) {
            chat.delegate?.onMessageSent()
        } else {
            chat.delegate?.onChatError(ChatError.MESSAGE_SENT_ERROR)
        }
    }

    override fun onError(errorInfo: ErrorInfo) {
        chat.delegate?.onChatError(ChatError.MESSAGE_SENT_ERROR)
        super.onError(errorInfo)
    }
}
