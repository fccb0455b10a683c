package app.prefs

/**
 * The chat screen on show, stored by ChatPreferences as its value (ChatScreen passes 1: the
 * conversation list).
 */
enum class ChatScreenDisplay(private val value: Int) {
    NONE(0),
    CONVERSATION_LIST(1),
    CONVERSATION(2);

    fun getValue(): Int = value
}
