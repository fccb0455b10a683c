package viewmodel

import androidx.lifecycle.ViewModel
import app.prefs.LoginPreferences
import app.prefs.NotificationPushPreferences

/**
 * MainActivity's view model: it keeps the push the app was opened from, so that the screen it
 * points to can open it once the member is in.
 */
class MainViewModel(
    val preferences: LoginPreferences,
    private val notificationPushPreferences: NotificationPushPreferences
) : ViewModel() {

    fun handlePush(pushId: Int, typePush: String, destiny: String) {
        notificationPushPreferences.savePush(pushId, typePush, destiny)
    }
}
