/*
 * Holds a token list as a JSON string in a private preferences file.
 */
package app.prefs

import android.content.Context

class TokenListPreferences(context: Context) {

    val preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
    val tokenKey = "TOKEN_LIST_PREFERENCES_KEY"
    val flagKey = "TOKEN_LIST_PREFERENCES_KEY_ENABLE_KEY"

    /**
     * Saving null removes the key, so tokenList then reads null again, the same as before any
     * save.
     */
    fun saveToken(value: String?) {
        preferences.edit().putString(tokenKey, value).apply()
    }

    /**
     * The saved token list (JSON); null when none was saved.
     */
    val tokenList: String?
        get() = preferences.getString(tokenKey, null)

    companion object {
        private const val FILE_NAME = "TOKEN_LIST_PREFERENCES"
    }
}
