package app.prefs

import android.content.Context

/**
 * Private file with one stored response entry; the key depends on FILE_NAME.
 */
class BasculeConfigPreferences (context: Context) {

    private val prefs = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
    private val responseKey = FILE_NAME + "_RESPONSE"

    /** Whether the member's scale settings were saved (the settings' scale screen stores it). */
    val data: Boolean
        get() = prefs.getBoolean(responseKey, false)

    fun setResponse(saved: Boolean) {
        prefs.edit().putBoolean(responseKey, saved).apply()
    }

    companion object {
        private const val FILE_NAME = "BasculeConfigPreferences"
    }
}
