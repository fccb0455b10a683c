package app.prefs

import android.content.Context

/**
 * Holds whether the app is in the foreground.
 */
class ForegroundPreferences(context: Context) {

    private val prefs = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
    private val inForegroundKey = FILE_NAME + "_InForeground"

    /**
     * Defaults to false when nothing has been written yet.
     */
    fun isInForeground(): Boolean {
        return prefs.getBoolean(inForegroundKey, false)
    }

    companion object {
        private const val FILE_NAME = "InForegroundPreferences"
    }

}
