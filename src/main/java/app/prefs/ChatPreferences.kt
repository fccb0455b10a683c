package app.prefs

import android.content.Context

/**
 * Tracks which chat screen and conversation are currently shown, in its own private preferences
 * file.
 */
class ChatPreferences(context: Context) {

    companion object {
        private const val FILE_NAME = "ChatLocalPreferences"
    }

    private val prefs = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
    private val canShowNotificationsKey = FILE_NAME + "_CanShowNotifications"
    private val idConversationDisplayedKey = FILE_NAME + "_IdConversationDisplayed"
    private val screenDisplayedKey = FILE_NAME + "_ScreenDisplayed"

    /**
     * Three separate apply calls each commit asynchronously; a reader in between may briefly see
     * only some fields updated. A null conversationId removes that key.
     */
    fun markChatDisplayed(screenDisplay: ChatScreenDisplay, conversationId: String?) {
        prefs.edit().putBoolean(canShowNotificationsKey, false).apply()
        prefs.edit().putString(idConversationDisplayedKey, conversationId).apply()
        prefs.edit().putInt(screenDisplayedKey, screenDisplay.getValue()).apply()
    }
}
