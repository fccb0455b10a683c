package app.accountselector2

import androidx.compose.runtime.MutableState
import com.zalnerix.common.entities.api.login.Account

// Passes the account matching the selected (centerId, token) pair to the callback.
class SelectActiveAccountAction(
	val onSelected: (Account) -> Unit,
	val accounts: List<Account>,
	val selectedState: MutableState<Pair<Int, String>>,
) : () -> Unit {
    /**
     * first throws NoSuchElementException if no account matches both centerId and token.
     */
    override fun invoke() {
        // Both the token and the centerId must match, because one token can appear under more than
        // one center.
        onSelected(accounts.first {
            selectedState.value.second == it.token && selectedState.value.first == it.centerId
        })
    }
}
