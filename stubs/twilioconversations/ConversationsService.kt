// Stand-in for the Twilio Conversations service (com.twilio:conversations-android is not served):
// the conversations, their participants and messages, kept in memory in this process. The backend
// stand-in (stubs/backend ChatBackend) issues the access tokens and opens conversations here; the
// clients (ConversationsClient) read and write them, and every message sent is delivered to each
// listener of its conversation.
package com.twilio.conversations

import android.os.Handler
import android.os.Looper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong

object ConversationsService {

    internal class Room(val sid: String, val participants: MutableSet<String>) {
        val messages = CopyOnWriteArrayList<Message>()
        val listeners = CopyOnWriteArrayList<ConversationListener>()
        val readIndex = ConcurrentHashMap<String, Long>()
    }

    private val tokens = ConcurrentHashMap<String, String>()
    private val rooms = ConcurrentHashMap<String, Room>()
    private val media = ConcurrentHashMap<String, String>()
    private val nextIndex = AtomicLong()
    private val main = Handler(Looper.getMainLooper())

    /** A new access token for [identity] (the backend's chat token call). */
    fun issueToken(identity: String): String = UUID.randomUUID().toString().also { tokens[it] = identity }

    /** Opens the conversation [sid] between [participants] (kept if it exists). */
    fun openConversation(sid: String, participants: Collection<String>) {
        rooms.getOrPut(sid) { Room(sid, ConcurrentHashMap.newKeySet()) }.participants.addAll(participants)
    }

    /** The sids of the conversations [identity] takes part in. */
    fun conversationsOf(identity: String): List<String> =
        rooms.values.filter { identity in it.participants }.map { it.sid }.sorted()

    /** The messages of [sid], oldest first. */
    fun messages(sid: String): List<Message> = rooms[sid]?.messages?.toList() ?: emptyList()

    /** The index of the last message [identity] has read in [sid], or null when none. */
    fun lastReadIndex(sid: String, identity: String): Long? = rooms[sid]?.readIndex?.get(identity)

    /** Forgets every token and conversation (each test starts from none). */
    fun clear() {
        tokens.clear(); rooms.clear(); media.clear()
    }

    internal fun identityOf(token: String): String? = tokens[token]

    internal fun room(sid: String, identity: String): Room? = rooms[sid]?.takeIf { identity in it.participants }

    internal fun post(block: () -> Unit) {
        main.post(block)
    }

    internal fun send(room: Room, author: String, body: String?, attached: List<Message.Media>): Message {
        val date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())
        val message = Message(
            "IM" + UUID.randomUUID().toString().replace("-", ""), room.sid, nextIndex.getAndIncrement(),
            author, body, date, attached
        )
        room.messages.add(message)
        room.listeners.forEach { listener -> post { listener.onMessageAdded(message) } }
        return message
    }

    internal fun storeMedia(sid: String, url: String) {
        media[sid] = url
    }

    internal fun mediaUrl(sid: String): String? = media[sid]
}
