/*
 * Drives the settings screen by reading the member's stored settings, telling whether the scale
 * settings can be shown, and signing the member out. signOff calls the logout repository off the
 * main thread. Only on success does it clear each local session holder and then report true
 * through signOffResult. A failure reports false and leaves the local session as it was.
 */
package app.settings.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.FaceRecognitionRepository
import app.gym.SingleLiveEvent
import app.prefs.VersionPreferences
import app.repository.LogoutRepository
import app.repository.SettingsRepository
import app.repository.healthsync.BasculeConfigFactory
import app.result.Result
import app.session.SessionHolder
import androidx.lifecycle.MutableLiveData
import com.zalnerix.common.entities.api.SettingsData
import com.zalnerix.settings.ui.SettingsState
import session.Session
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingsViewModel(
    val sharedPref: VersionPreferences,
    private val basculeConfigRepository: BasculeConfigFactory,
    val logoutRepository: LogoutRepository,
    faceRecognitionRepository: FaceRecognitionRepository,
    private val settingsRepository: SettingsRepository
) : ViewModel() {
    val signOffResult = SingleLiveEvent<Boolean>()

    /** The screen's current loading state, read for the first frame. */
    val state = SettingsState.LoadingState(false)

    /**
     * Starts with the not-loading state, so observers get that value before anything else is
     * posted.
     */
    val viewState = MutableLiveData<SettingsState>(state)

    /** The signed-in member's stored settings. */
    fun getUserData(): SettingsData = settingsRepository.getSettings()

    /** The scale settings are offered once a scale profile (the member's height) can be built. */
    fun isBasculeConfigEnabled(): Boolean = basculeConfigRepository.buildBasculeConfig().height > 0

    fun signOff() {
        viewModelScope.launch {
            // The logout request runs on the IO dispatcher, and its result is handled back on
            // viewModelScope's main dispatcher, where LiveData values can be set directly.
            val resultLogout = withContext(Dispatchers.IO) { logoutRepository.logout() }

            when (resultLogout) {
                is Result.Success -> {
                    // Local session data is cleared only after the logout succeeds, and before
                    // signOffResult fires, so an observer reacting to true finds no session left.
                    logoutRepository.clearSession()

                    Session.logoutUser(logoutRepository.context)

                    try {
                        SessionHolder.current = null
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    logoutRepository.sessionCache.data = null

                    signOffResult.value = true
                }

                is Result.Failure -> {
                    signOffResult.value = false
                }
            }
        }
    }
}
