/*
 * Carries the launch-time sign-in through the LaunchViewModel's repositories and reports the
 * outcome by setting an AuthStep on navigationEvent or a text on errorMessage. The login call's
 * result decides the path: no accounts returns to login, one account is saved together with its
 * center before settings are loaded, and several are saved for the account selector. getSettings
 * then picks the next step from the saved settings in a fixed order.
 */
package app.launch.viewmodel

import auth.flow.AuthStep
import app.result.Result
import com.zalnerix.common.entities.api.CentersData
import com.zalnerix.common.entities.api.ErrorData
import com.zalnerix.common.entities.api.SettingsData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AutoLoginContinuation(
    private val viewModel: LaunchViewModel,
    private val username: String,
    private val password: String
) {
    suspend operator fun invoke() {
        // Only the repository call runs on Dispatchers.IO; the branches below run back on the
        // caller's context, which is where the events are set.
        val loginResponse = withContext(Dispatchers.IO) {
            viewModel.loginRepository.login(username, password)
        }
        when (loginResponse) {
            is Result.Success -> {
                // Any IndexOutOfBoundsException thrown in these branches ends in the login step
                // instead of propagating.
                try {
                    when {
                        loginResponse.data.isEmpty() -> {
                            viewModel.navigationEvent.value = AuthStep.LOGIN
                        }
                        loginResponse.data.size == 1 -> {
                            val account = loginResponse.data[0]
                            viewModel.loginRepository.saveAccount(account)
                            viewModel.centersRepository.saveCenter(
                                CentersData(account.centerId, account.centerName)
                            )
                            // Settings are loaded in a new coroutine in viewModelScope and not
                            // awaited, so invoke returns once the account and center are saved,
                            // and that load stops if the ViewModel is cleared.
                            viewModel.viewModelScope.launch {
                                viewModel.getSettings()
                            }
                        }
                        loginResponse.data.size > 1 -> {
                            viewModel.loginRepository.saveAccounts(loginResponse.data)
                            viewModel.navigationEvent.value = AuthStep.SELECTOR_ACCOUNT
                        }
                    }
                } catch (e: IndexOutOfBoundsException) {
                    viewModel.navigationEvent.value = AuthStep.LOGIN
                }
            }
            is Result.Failure -> viewModel.navigationEvent.value = AuthStep.LOGIN
        }
    }
}

/**
 * Fetches and stores the settings of the saved account, then posts the step that follows from them
 * (or the server message / login step when the request fails).
 */
suspend fun LaunchViewModel.getSettings() {
    val viewModel = this
    val settingResponse = withContext(Dispatchers.IO) {
        viewModel.settingsRepository.fetchSettings()
    }
    when (settingResponse) {
        is Result.Success -> {
            viewModel.settingsRepository.saveSettings(settingResponse.data as SettingsData)
            val settingsRepository = viewModel.settingsRepository
            // The first matching branch wins: with a temporal password and unaccepted terms, the
            // step is PASSWORD, and terms are only checked when the password is not temporal.
            when {
                settingsRepository.getSettings().isTemporalPassword -> {
                    viewModel.navigationEvent.value = AuthStep.PASSWORD
                }
                !settingsRepository.getSettings().terms.isAcceptedLOPD ->
                    viewModel.navigationEvent.value =
                        AuthStep.TERMS_CONDITIONS
                // INDUCTION needs onboarding to be active and not yet answered; if it is active
                // but already answered, the step is HOME.
                !settingsRepository.getSettings().isAnsweredOnBoarding
                        && settingsRepository.getSettings().isActiveOnBoarding ->
                    viewModel.navigationEvent.value = AuthStep.INDUCTION
                else -> viewModel.navigationEvent.value = AuthStep.HOME
            }
        }
        is Result.Failure -> {
            // If the failure value is not ErrorData, the cast throws and the catch sends the user
            // to login.
            try {
                val errorData = settingResponse.value as ErrorData
                // For code 1125, only the message is set and no step is posted; code 5317 goes to
                // VERIFY_EMAIl, and any other code goes to LOGIN.
                when (errorData.code) {
                    // These codes show the server message instead of navigating
                    10,
                    1125 ->
                        viewModel.errorMessage.value =
                            errorData.message
                    5317 ->
                        viewModel.navigationEvent.value = AuthStep.VERIFY_EMAIl
                    else -> viewModel.navigationEvent.value = AuthStep.LOGIN
                }
            } catch (e: Exception) {
                viewModel.navigationEvent.value = AuthStep.LOGIN
            }
        }
    }
}
