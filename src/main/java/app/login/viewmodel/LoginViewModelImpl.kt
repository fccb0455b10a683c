/*
 * Drives the login screen: it signs in with a username and password, then routes by how many
 * accounts come back. With one account, the account and its center are saved and getSettings
 * fetches settings to pick the next screen. With several accounts, the list is stored and the user
 * is sent to account selection. Errors become text in errorMessage. Repository calls run on the IO
 * dispatcher, and results are published back on the scope's dispatcher through the two events.
 */
package app.login.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.gym.SingleLiveEvent
import app.navigation.SelectorScreen
import app.repository.CentersRepository
import app.repository.LoginRepository
import app.repository.SettingsRepository
import app.result.Result
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.CentersData
import com.zalnerix.common.entities.api.ErrorData
import com.zalnerix.common.entities.api.SettingsData
import com.zalnerix.common.entities.api.login.Account
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Login error codes whose server-supplied message is shown as is; every other login error code
 * gets the generic incorrect-login text.
 */
private object LoginCodes {
    const val CODE_BIRTH_DATE = 10
    const val CODE_EMAIL_VERIFY = 1125
}

/**
 * Settings error code that sends the user to email verification instead of showing an error.
 */
private object SettingsCodes {
    const val CODE_NOT_VERIFY_EMAIL_IN_LOGIN = 5317
}

class LoginViewModelImpl(
    val context: Context,
    private val loginRepository: LoginRepository,
    private val settingsRepository: SettingsRepository,
    private val centersRepository: CentersRepository
) : ViewModel() {
    val navigationEvent = SingleLiveEvent<SelectorScreen>()
    /**
     * Carries text to show the user, either from a string resource or a message from the server.
     */
    val errorMessage = SingleLiveEvent<String?>()

    /**
     * Routes the same way as the account selector's settings fetch, but a failure shows
     * txt_not_register_user_in_center instead of posting null. It launches its own coroutine and
     * returns at once.
     */
    fun getSettings() {
        viewModelScope.launch {
            val resultSettings = withContext(Dispatchers.IO) {
                settingsRepository.fetchSettings()
            }

            when {
                resultSettings is Result.Success -> {
                    // Saved before the checks because they read settings back from the repository;
                    // the first matching check wins, so a temporary password outranks unaccepted
                    // terms.
                    settingsRepository.saveSettings(resultSettings.data as SettingsData)
                    with(settingsRepository) {
                        when {
                            getSettings().isTemporalPassword ->
                                navigationEvent.value = SelectorScreen.CHANGE_PASSWORD
                            getSettings().terms.isAcceptedLOPD.not() ->
                                navigationEvent.value = SelectorScreen.TERMS_CONDITION
                            getSettings().isAnsweredOnBoarding.not() && getSettings().isActiveOnBoarding ->
                                navigationEvent.value = SelectorScreen.INDUCTION
                            else ->
                                navigationEvent.value = SelectorScreen.HOME
                        }
                    }
                }
                resultSettings is Result.Failure -> {
                    try {
                        // A failure value that is not ErrorData makes this cast throw, and the
                        // catch then shows the same not-registered message as an unknown code.
                        val errorData = resultSettings.value as ErrorData
                        if (errorData.code == SettingsCodes.CODE_NOT_VERIFY_EMAIL_IN_LOGIN) {
                            navigationEvent.value = SelectorScreen.VERIFY_EMAIL
                        } else {
                            errorMessage.value = context.getString(
                                R.string.txt_not_register_user_in_center
                            )
                        }
                    } catch (e: Exception) {
                        errorMessage.value = context.getString(R.string.txt_not_register_user_in_center)
                    }
                }
            }
        }
    }

    fun loginList(username: String, password: String) {
        viewModelScope.launch { LoginListCoroutine(this@LoginViewModelImpl, password, username).invoke(this) }
    }

    /** The body the coroutine class runs (launched by the function above and by the dispatchers). */
    internal suspend fun runLoginList(username: String, password: String) {
        // The outer catch turns any exception, including a failed cast of the result data or the
        // error value, into the incorrect-login message.
        try {
            val resulForAccount = withContext(Dispatchers.IO) {
                loginRepository.login(username, password)
            }
            when {

                resulForAccount is Result.Success -> {
                    with(resulForAccount.data as List<*>) {
                        when {
                            // An empty account list counts as a failed login.
                            this.isEmpty() -> {
                                errorMessage.value = context.getString(R.string.txt_incorrect_login)
                            }
                            this.size == 1 -> {
                                val account = this[0] as Account
                                // The account and center are stored before getSettings is called,
                                // so the settings request starts only after both saves.
                                loginRepository.saveAccount(account)
                                val center =
                                    CentersData(account.centerId, account.centerName)
                                centersRepository.saveCenter(center)
                                getSettings()
                            }
                            this.size > 1 -> {
                                // Non-Account elements are dropped. For example, three returned
                                // accounts are saved together and SELECTOR_ACCOUNT is posted, with
                                // no settings fetch here.
                                loginRepository.saveAccounts(this.filterIsInstance<Account>())
                                navigationEvent.value = SelectorScreen.SELECTOR_ACCOUNT
                            }
                        }
                    }

                }
                resulForAccount is Result.Failure -> {
                    val apiErrorResponse = resulForAccount.value
                    with(apiErrorResponse as ErrorData) {
                        // For code 10 or 1125 the server's message is shown; any other code falls
                        // back to txt_incorrect_login.
                        when (this.code) {
                            LoginCodes.CODE_BIRTH_DATE, LoginCodes.CODE_EMAIL_VERIFY -> {
                                errorMessage.value = this.message
                            }
                            else ->
                                errorMessage.value = context.getString(R.string.txt_incorrect_login)
                        }
                    }

                }
            }
        } catch (e: Exception) {
            errorMessage.value = context.getString(R.string.txt_incorrect_login)
        }
    }
}
