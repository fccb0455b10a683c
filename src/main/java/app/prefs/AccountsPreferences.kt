/*
 * Keeps the accounts of the last login as one JSON string in a private preferences file. Reading
 * before any write gives an empty string, and each write is applied asynchronously.
 */
package app.prefs

import android.content.Context

class AccountsPreferences(context: Context) {

    private val prefs = context.getSharedPreferences(
        FILE_NAME, Context.MODE_PRIVATE
    )
    private val accountsKey = FILE_NAME + "_Accounts"

    /**
     * The accounts of the last login, as JSON.
     */
    var accounts: String
        get() = prefs.getString(accountsKey, "") ?: ""
        set(value) = prefs.edit().putString(accountsKey, value).apply()

    companion object {
        private const val FILE_NAME = "AccountsLocalPreferences"
    }

}
