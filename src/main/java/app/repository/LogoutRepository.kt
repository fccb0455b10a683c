package app.repository

import android.content.Context
import android.content.Intent
import app.prefs.LoginPreferences
import app.result.Result
import app.session.SessionCache
import com.Zaltalin.TgApp.MainActivity

/**
 * Signs the member out on this device.
 */
class LogoutRepository(
    val context: Context,
    private val loginPreferences: LoginPreferences
) {
    /** The session data cached in memory, dropped on sign-off. */
    val sessionCache = SessionCache

    fun logout(): Result<Unit> {
        loginPreferences.recordLogout()
        return Result.Success(Unit)
    }

    /** Forgets the stored member: id, token and centre. */
    fun clearSession() {
        loginPreferences.clear()
    }

    /** Drops the stored centres of the member signed in before. */
    fun clearCenters() {
        loginPreferences.saveCenters(null)
    }

    /** Starts the app again from the launch screen, in a new task. */
    fun resetActivity() {
        context.startActivity(
            Intent(context, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
    }
}
