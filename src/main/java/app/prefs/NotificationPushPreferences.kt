package app.prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * Holds the last push notification fields under fixed keys.
 */
class NotificationPushPreferences(context: Context) {

    private val prefs: SharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
    /**
     * Push, message, id and type are separate keys, so they are not written atomically together.
     */
    private val pushKey = "NOTIFICATION_PUSH"
    private val messageKey = "NOTIFICATION_MESSAGE"
    private val idKey = "NOTIFICATION_ID"
    private val typeKey = "NOTIFICATION_TYPE"

    /**
     * Keeps a push the app was opened from, for the screen that shows its destination.
     */
    fun savePush(id: Int, type: String, message: String) {
        prefs.edit()
            .putBoolean(pushKey, true)
            .putInt(idKey, id)
            .putString(typeKey, type)
            .putString(messageKey, message)
            .apply()
    }

    fun isPush(): Boolean = prefs.getBoolean(pushKey, false)

    fun getId(): Int = prefs.getInt(idKey, 0)

    /** The kept push's type (the screen it opens), null when none is kept. */
    fun getType(): String? = prefs.getString(typeKey, null)

    fun getMessage(): String = prefs.getString(messageKey, "") ?: ""

    /**
     * Forgets the kept push once its screen has opened it.
     */
    fun clear() {
        prefs.edit().remove(pushKey).remove(idKey).remove(typeKey).remove(messageKey).apply()
    }

    companion object {
        private const val FILE_NAME = "NOTIFICATION_PUSH_DATA_PREFERENCES"
    }
}
