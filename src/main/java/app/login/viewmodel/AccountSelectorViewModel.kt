/*
 * Backs an account selection screen: it lazily reads the stored account list and, when asked,
 * fetches the user's settings and turns them into one navigation target. getUserSettings starts
 * the work in viewModelScope, and the fetch runs on the IO dispatcher. The settings are saved
 * before they are read back to choose between password change, terms, induction and home. A failed
 * fetch yields either the email verification screen or null.
 */
package app.login.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.gym.SingleLiveEvent
import app.navigation.SelectorScreen
import app.repository.CentersRepository
import app.repository.LoginRepository
import app.repository.SettingsRepository
import app.result.Result
import com.google.gson.Gson
import com.zalnerix.common.entities.api.ErrorData
import com.zalnerix.common.entities.api.SettingsData
import com.zalnerix.common.entities.api.login.Account
import com.zalnerix.common.entities.api.login.AccountList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AccountSelectorViewModel(
    @JvmField val loginRepository: LoginRepository,
    private val settingsRepository: SettingsRepository,
    @JvmField val centersRepository: CentersRepository
) : ViewModel() {
    /**
     * Nullable so that a failed settings fetch can post null when no screen applies.
     */
    val navigationEvent = SingleLiveEvent<SelectorScreen?>()

    /**
     * Parsed with Gson from the repository's stored JSON on first access only, so later changes to
     * the stored accounts are not seen by this instance.
     */
    val accounts: List<Account> by lazy {
        with(loginRepository.getAccounts()) {
            Gson().fromJson(this, AccountList::class.java)
        }
    }

    fun getUserSettings() {
        viewModelScope.launch { UserSettingsCoroutine(this@AccountSelectorViewModel).invoke(this) }
    }

    /** The body the coroutine class runs (launched by the function above and by the dispatchers). */
    internal suspend fun runGetUserSettings() {
        val resultSettings = withContext(Dispatchers.IO) {
            settingsRepository.fetchSettings()
        }
        when {
            resultSettings is Result.Success -> {
                // Saved first because every branch below reads settings back through getSettings()
                // rather than using the fetched data.
                settingsRepository.saveSettings(resultSettings.data as SettingsData)
                with(settingsRepository) {
                    // Checks run in priority order: with a temporary password and unaccepted
                    // terms, CHANGE_PASSWORD wins, and induction is chosen only when onboarding is
                    // active and not yet answered.
                    when {
                        getSettings().isTemporalPassword ->
                            navigationEvent.value = SelectorScreen.CHANGE_PASSWORD
                        getSettings().terms.isAcceptedLOPD.not() ->
                            navigationEvent.value = SelectorScreen.TERMS_CONDITION
                        getSettings().isAnsweredOnBoarding
                            .not() && getSettings().isActiveOnBoarding -> {
                            navigationEvent.value = SelectorScreen.INDUCTION
                        }
                        else -> {
                            navigationEvent.value = SelectorScreen.HOME
                        }
                    }
                }
            }
            resultSettings is Result.Failure -> {
                try {
                    // A failure value that is not ErrorData makes this cast throw, which lands in
                    // the catch and posts null.
                    val errorData = resultSettings.value as ErrorData
                    // 5317 is the value LoginViewModelImpl names CODE_NOT_VERIFY_EMAIL_IN_LOGIN.
                    if (errorData.code == 5317) {
                        navigationEvent.value = SelectorScreen.VERIFY_EMAIL
                    } else {
                        navigationEvent.value = null
                    }
                } catch (e: Exception) {
                    navigationEvent.value = null
                }
            }
        }
    }

}
