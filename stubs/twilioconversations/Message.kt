// Stand-in for com.twilio:conversations-android (not served): a message, its attached media, and the
// participant and user types the listeners name.
package com.twilio.conversations

class Message internal constructor(
    val sid: String,
    val conversationSid: String,
    val messageIndex: Long,
    val author: String,
    val body: String?,
    val dateCreated: String,
    val attachedMedia: List<Media>
) {
    enum class UpdateReason { BODY, ATTRIBUTES, DELIVERY_RECEIPT }

    enum class MediaCategory { MEDIA, BODY, HISTORY }

    class Media(val sid: String, val filename: String?, val contentType: String, val size: Long, val category: MediaCategory)
}

class Participant(val identity: String) {
    enum class UpdateReason { LAST_READ_MESSAGE_INDEX, LAST_READ_TIMESTAMP, ATTRIBUTES }
}

class User(val identity: String) {
    enum class UpdateReason { FRIENDLY_NAME, ATTRIBUTES, REACHABILITY_ONLINE, REACHABILITY_NOTIFIABLE }
}
