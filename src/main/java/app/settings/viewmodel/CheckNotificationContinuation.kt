/*
 * Sends the notification switch to the server on the IO dispatcher, then saves the preference on
 * success or posts the connection-status error string on failure.
 */
package app.settings.viewmodel

import app.result.Result
import com.proyecto.elcomplex.tgcustom.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun NotificationNoticesSettingsViewModel.checkNotification(notification: Boolean) {
    val resultCheckNotification = withContext(Dispatchers.IO) { notificationNoticesSettingsRepository.updateNotifications(notification) }
    // The saved value is notificationEnabled, which onUpdate sets to the same switch value before
    // calling.
    when(resultCheckNotification) {
        is Result.Success -> {
            //Guardamos la perspectiva de la notificacion
            notificationNoticesSettingsRepository.setPreferenceNotification(notificationEnabled)

            successMessage.value = ""
        }
        is Result.Failure -> errorMessage.value = context.resources.getString(R.string.msg_remember_connection_status)
    }
}
