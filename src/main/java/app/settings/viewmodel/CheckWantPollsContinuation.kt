/*
 * Sends the polls switch to the server on the IO dispatcher. On success the same value is written
 * to the settings preferences under the polls key and an empty success message is posted. On
 * failure the connection-status error string is posted.
 */
package app.settings.viewmodel

import app.result.Result
import com.proyecto.elcomplex.tgcustom.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

//Variaremos las encuestas mediante una variable booleana
suspend fun NotificationNoticesSettingsViewModel.checkWantPolls(polls:Boolean) {
    val resultCheckWantPolls = withContext(Dispatchers.IO) { pollsRepository.changeWantPolls(polls) }
    when(resultCheckWantPolls) {
        is Result.Success -> {
            //Guardo en mi preferencia si tengo las encuestas activadas
            settingsRepository.settingsPreferences.prefs.edit().putBoolean(
                settingsRepository.settingsPreferences.memberPermissionWantPollsKey,
                polls
            ).apply()
            successMessage.value = ""
        }
        is Result.Failure -> errorMessage.value = context.resources.getString(R.string.msg_remember_connection_status)
    }
}
