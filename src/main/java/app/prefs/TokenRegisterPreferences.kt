/*
 * Writes the device's push token into its own private preferences file, under a key built from the
 * file name. storeToken applies the write asynchronously and overwrites any earlier token.
 */
package app.prefs

import android.content.Context

class TokenRegisterPreferences(context: Context) {

    private val prefs = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
    private val lastDateAccessKey = FILE_NAME + "_LastDateAccessApp"
    private val tokenKey = FILE_NAME + "_Token"

    /** Keeps the device's push token. */
    fun storeToken(token: String) = prefs.edit().putString(tokenKey, token).apply()

    companion object {
        private const val FILE_NAME = "RegisterTokenPreference"
    }

}
