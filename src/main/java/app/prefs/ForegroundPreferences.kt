package app.prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * Holds whether the app is in the foreground; App writes it from the process lifecycle.
 */
class ForegroundPreferences(context: Context) {

    val sharedPreferences: SharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
    val key = FILE_NAME + "_InForeground"

    /**
     * Defaults to false when nothing has been written yet.
     */
    fun isEnabled(): Boolean {
        return sharedPreferences.getBoolean(key, false)
    }

    companion object {
        private const val FILE_NAME = "InForegroundPreferences"
    }

}
