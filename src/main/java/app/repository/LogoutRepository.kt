package app.repository

import android.content.Context
import app.prefs.LoginPreferences

/**
 * Signs the member out on this device.
 */
class LogoutRepository(
    val context: Context,
    private val loginPreferences: LoginPreferences
) {
    fun logout() {
        loginPreferences.recordLogout()
    }
}
