/*
 * Shows an account picker and, once the user confirms, saves the chosen account and its center
 * before asking the view model to finish. AccountSelectorContent keeps the selected (centerId,
 * token) pair in one remembered state object. The list rows write that state and show their check
 * mark from it, while the bottom button reads it to decide whether it is enabled and which account
 * to report. AccountSelector feeds the screen from the view model's state flow and supplies the
 * theme colors, read from the settings repository, as Long values.
 */
package app.accountselector2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.CentersData
import com.zalnerix.common.entities.api.login.Account
import app.center.AccountSelectorViewModel
import app.repository.SettingsRepository
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.buttons.PrimaryButton
import kotlinx.coroutines.launch
import org.koin.androidx.compose.get
import org.koin.androidx.compose.getViewModel

@Composable
fun AccountSelectorContent(
    loading: Boolean, accounts: List<Account>, colorA: Long, colorB: Long, onAccountSelected: (Account) -> Unit,
) {
    // Pair of (centerId, token) of the selected account.
    val selectedState = remember {
        // The starting value (-1, "") matches no account and fails the button's test, so nothing
        // is checked and the button stays disabled until a row is tapped.
        mutableStateOf(Pair(-1, ""))
    }
    // The button is enabled only when centerId > 0 and the token is non-empty. For example, (-1,
    // "") leaves it disabled, while (7, "abc") enables it.
    Scaffold(
        bottomBar = {
            val selectedValues = selectedState.value.first > 0 && selectedState.value.second.isNotEmpty()
            PrimaryButton(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                backgroundColor = Color(colorA.toULong()), contentColor = Color(colorB.toULong()),
                onClick = SelectActiveAccountAction(onAccountSelected, accounts, selectedState),
                text = stringResource(R.string.btn_txt_access_to_account),
                enabled = selectedValues
            )
        }
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier.padding(paddingValues),
            content = AccountSelectorListBuilder(loading, accounts, colorA, selectedState)
        )
    }
}

@Composable
fun AccountSelector(
    viewModel: AccountSelectorViewModel = getViewModel(),
    settingsRepository: SettingsRepository = get(),
    closeActivity: (Boolean) -> Unit,
) {
    // collectAsState subscribes to the flow, so every new state emitted recomposes the screen with
    // the new loading flag and account list.
    val accountSelectorState = viewModel.stateFlow.collectAsState().value
    // The colors go in as the raw bits of Color.value converted to Long, and are rebuilt below
    // with toULong, so the round trip keeps the color unchanged.
    AccountSelectorContent(
        loading = accountSelectorState.loading,
        accounts = accountSelectorState.accounts,
        colorA = settingsRepository.colors.primary.value.toLong(),
        colorB = settingsRepository.colors.secondary.value.toLong(),
        onAccountSelected = { account ->
            viewModel.state.value = AccountSelectorViewModel.AccountSelectorState(true)
            viewModel.loginRepository.saveAccount(account)
            viewModel.selectedCenter = viewModel.centersRepository.getSelectedCenter()
            viewModel.centersRepository.saveCenter(CentersData(account.centerId, account.centerName))
            viewModel.viewModelScope.launch {
                // Runs after the account is saved and the view model has recorded the center that
                // was selected before the new one was saved; closeActivity is handed on for
                // saveCenterSelected to call.
                viewModel.saveCenterSelected(closeActivity)
            }
        }
    )
}
