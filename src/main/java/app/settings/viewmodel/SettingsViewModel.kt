package app.settings.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.facerecognition.FaceRecognitionRepository
import app.gym.LogoutHelper
import app.gym.SingleLiveEvent
import app.prefs.VersionPreferences
import app.repository.LogoutRepository
import app.repository.SettingsRepository
import app.repository.healthsync.BasculeConfigFactory
import app.result.Result
import app.session.SessionHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingsViewModel(
    private val versionPreferences: VersionPreferences,
    private val basculeConfigRepository: BasculeConfigFactory,
    private val logoutRepository: LogoutRepository,
    faceRecognitionRepository: FaceRecognitionRepository,
    private val settingsRepository: SettingsRepository
) : ViewModel() {
    val signOffResult = SingleLiveEvent<Boolean>()

    fun signOff() {
        viewModelScope.launch {
            val resultLogout = withContext(Dispatchers.IO) { logoutRepository.logout() }

            // Local cleanup runs only after the server logout succeeds. On failure the session is
            // left intact and the screen receives false.
            when (resultLogout) {
                is Result.Success -> {
                    logoutRepository.clearSession()

                    LogoutHelper.cleanSessionData(logoutRepository.context)

                    // The holder reset is guarded so an exception here cannot skip the cache reset
                    // and the result event below.
                    try {
                        SessionHolder.current = null
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    logoutRepository.sessionCache.data = null

                    // True is posted only after every session store above has been cleared.
                    signOffResult.value = true
                }

                is Result.Failure -> {
                    signOffResult.value = false
                }
            }
        }
    }
}
