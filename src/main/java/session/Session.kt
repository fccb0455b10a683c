package session

import android.content.Context

/**
 * The signed-in member's local session data.
 */
object Session {

    /**
     * Clears what the app keeps of the signed-in member: login data, accounts, settings, the
     * selected centre and any pending push.
     */
    fun logoutUser(context: Context) {
        listOf(
            "PreferenciaLogin",
            "AccountsLocalPreferences",
            "SETTINGS_DATA_PREFERENCES",
            "SELECTED_CENTER_PREFERENCES",
            "NOTIFICATION_PUSH_DATA_PREFERENCES"
        ).forEach { context.getSharedPreferences(it, Context.MODE_PRIVATE).edit().clear().apply() }
    }
}
