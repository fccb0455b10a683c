package app.prefs

import android.content.Context

/**
 * Stores a version name under a fixed key in its own file.
 */
class VersionPreferences(context: Context) {

    private val prefs = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
    private val versionNameKey = "mainVersionName"

    /** The running build's version name, as App stores it at start; null before. */
    fun getVersionApp(): String? = prefs.getString(versionNameKey, null)

    companion object {
        private const val FILE_NAME = "VERSION_PREFERENCES"
    }
}
