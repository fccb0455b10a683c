package app.launch.viewmodel

import androidx.lifecycle.ViewModel
import auth.flow.AuthStep
import app.gym.SingleLiveEvent
import app.repository.CentersRepository
import app.repository.LoginRepository
import app.repository.LogoutRepository
import app.repository.SettingsRepository

class LaunchViewModel(
    val loginRepository: LoginRepository,
    val centersRepository: CentersRepository,
    val settingsRepository: SettingsRepository,
    val logoutRepository: LogoutRepository
) : ViewModel() {
    /**
     * Each step or message is delivered once, so screens react a single time rather than again
     * when they resubscribe.
     */
    val navigationEvent = SingleLiveEvent<AuthStep>()

    val errorMessage = SingleLiveEvent<String>()

    /**
     * Signs in with the token and app key of an app link, then goes on as a normal login does.
     */
    suspend fun doLoginAutologin(token: String, appKey: String) =
        AutoLoginContinuation(this, token, appKey)()
}
