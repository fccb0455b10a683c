/*
 * Callback type held by AccountSelectorAdapter for reporting a chosen Account.
 */
package ui.selector

import com.zalnerix.common.entities.api.login.Account

interface AccountSelectorListener {

    fun onAccountSelected(account: Account)
}
