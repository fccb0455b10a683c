package session

import android.content.Context

/**
 * The signed-in member's local session data.
 */
object Session {

    /**
     * Clears what the app keeps of the signed-in member: login data, accounts, settings, the
     * selected centre, any pending push and the workouts kept
     * on the device (the session in progress, drafts), which the account switch clears too.
     */
    fun logoutUser(context: Context) {
        listOf(
            "PreferenciaLogin",
            "AccountsLocalPreferences",
            "SETTINGS_DATA_PREFERENCES",
            "SELECTED_CENTER_PREFERENCES",
            "NOTIFICATION_PUSH_DATA_PREFERENCES",
            "WORKOUT_PREFERENCES"
        ).forEach { context.getSharedPreferences(it, Context.MODE_PRIVATE).edit().clear().apply() }
    }
}
