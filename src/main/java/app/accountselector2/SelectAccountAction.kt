/*
 * Row click handler that writes the account's (centerId, token) pair into the shared selection
 * state, which checks that row.
 */
package app.accountselector2

import androidx.compose.runtime.MutableState
import com.zalnerix.common.entities.api.login.Account

class SelectAccountAction (
    val account: Account,
    val selectedState: MutableState<Pair<Int, String>>,
    ) : () -> Unit {
        override fun invoke()  {
            selectedState.value = Pair( account.centerId,  account.token)
        }

}
