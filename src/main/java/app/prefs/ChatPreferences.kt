/*
 * Records which chat screen and conversation are on display, and sets the flag that allows chat
 * notifications to false while they are.
 */
package app.prefs

import android.content.Context

class ChatPreferences(context: Context) {

    companion object {
        private const val FILE_NAME = "ChatLocalPreferences"
    }

    val preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
    val canShowNotificationsKey = FILE_NAME + "_CanShowNotifications"
    val idConversationDisplayedKey = FILE_NAME + "_IdConversationDisplayed"
    val screenDisplayedKey = FILE_NAME + "_ScreenDisplayed"

    /**
     * Makes three separate edits. A null conversation id removes that key, since putString with
     * null acts as remove in SharedPreferences.
     */
    fun markChatDisplayed(screenDisplay: ChatScreenDisplay, conversationId: String?) {
        preferences.edit().putBoolean(canShowNotificationsKey, false).apply()
        preferences.edit().putString(idConversationDisplayedKey, conversationId).apply()
        preferences.edit().putInt(screenDisplayedKey, screenDisplay.getValue()).apply()
    }
}
