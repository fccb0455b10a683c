/*
 * Loads the saved accounts once on creation and publishes them through a state flow, and applies a
 * settings update when a center is chosen. The init coroutine sets a loading state, pauses 300 ms,
 * then fetches the list on the IO dispatcher. The fetched list is also kept in _accounts so later
 * state resets can reuse it without fetching again.
 */
package app.center

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.accountselector.AccountSelectorRepository
import app.prefs.WorkoutPreferences
import app.repository.CentersRepository
import app.repository.LoginRepository
import app.repository.SettingsRepository
import app.result.Result
import com.zalnerix.common.entities.api.CentersData
import com.zalnerix.common.entities.api.login.Account
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AccountSelectorViewModel(
    val loginRepository: LoginRepository,
    val centersRepository: CentersRepository,
    private val settingsRepository: SettingsRepository,
    private val accountSelectorRepository: AccountSelectorRepository,
    private val workoutPreferences: WorkoutPreferences
) : ViewModel() {

    /**
     * Each update replaces the whole state object, so a state built with only accounts set also
     * turns loading back off.
     */
    val state = MutableStateFlow(AccountSelectorState())

    val stateFlow = state.asStateFlow()

    @Suppress("PropertyName", "VariableName")
    var _accounts: List<Account> = emptyList()


    init {
        viewModelScope.launch {
            state.value = AccountSelectorState(loading = true)
            delay(300)
            getAccounts()
        }
    }

    private suspend fun getAccounts() {
        val accounts = withContext(Dispatchers.IO) {
            accountSelectorRepository.getAccountWithTokenList()
        }
        // Any result other than Success is shown as an empty account list rather than as an error
        // state.
        val accountsList = if (accounts is Result.Success) {
            accounts.data
        } else {
            emptyList()
        }
        _accounts = accountsList
        state.value = AccountSelectorState(accounts = accountsList)
    }

    @Suppress("unused")
    fun saveCenterSelected(result: (Boolean) -> Unit) {
        viewModelScope.launch {
            val settings = withContext(Dispatchers.IO) {
                settingsRepository.updateSettings()
            }
            // On success the callback gets true and the coroutine returns here, so selectedCenter
            // is not saved and state is not reset.
            if (settings is Result.Success) {
                workoutPreferences.preferences.edit().clear().apply()
                return@launch result.invoke(true)
            }
            selectedCenter?.let {
                val centerSelected =
                    CentersData(with(it) { id }, with(it) { name })
                centersRepository.saveCenter(centerSelected)
            }
            // Rebuilding from _accounts clears any loading flag while keeping the last fetched
            // list.
            state.value = AccountSelectorState(accounts = _accounts)
            return@launch result.invoke(false)
        }
    }

    var selectedCenter: CentersData? = null

    data class AccountSelectorState(
        val loading: Boolean = false,
        val accounts: List<Account> = emptyList(),
    )
}
