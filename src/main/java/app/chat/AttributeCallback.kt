/*
 * Hands the value stored under one key of a fetched attribute map to the chat's current delegate.
 */
package app.chat

import com.twilio.conversations.CallbackListener
import com.twilio.conversations.ErrorInfo

class AttributeCallback(
    private val chat: ChatClient,
    private val attributeKey: String
) : CallbackListener<Map<String, String>> {

    override fun onSuccess(attributes: Map<String, String>?) {
        if (attributes != null) {
            // A missing key gives null here, the same result as an empty or failed fetch.
            chat.delegate?.onAttributeFetched(attributes[attributeKey])
        } else {
            chat.delegate?.onAttributeFetched(null)
        }
    }

    override fun onError(errorInfo: ErrorInfo) {
        chat.delegate?.onAttributeFetched(null)
    }
}
