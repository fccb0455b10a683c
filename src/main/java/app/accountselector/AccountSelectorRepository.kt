/*
 * Fetches the accounts that match the locally stored tokens from a remote members service and
 * turns them into a name-sorted list wrapped in a Result. The token list is read from preferences
 * as JSON, then sent to a URL built from a base-URL resource plus an endpoint string. Any failure
 * in building the request, parsing or awaiting the call, or mapping the response returns Failure
 * instead of throwing to the caller.
 */
package app.accountselector

import android.content.Context
import app.network.api.LoginApi
import app.network.getBaseUrl
import app.prefs.TokenListPreferences
import app.result.Result
import com.google.gson.Gson
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.login.Account
import com.zalnerix.common.entities.api.login.LoginAccounts

class AccountSelectorRepository(
    private val context: Context,
    private val tokenListPreferences: TokenListPreferences,
    private val loginApi: LoginApi,
) {
    suspend fun getAccountWithTokenList(): Result<List<Account>> {
        val accountsWithTokens: LoginAccounts
        try {
            val url = "${getBaseUrl(context, R.string.url_base_members)}${
                context.getString(
                    R.string.endpoint_get_accounts_list_with_token,
                )
            }"
            // Gson parses the stored JSON string into a TokenList, and malformed JSON throws into
            // the first catch.
            val tokenList = Gson().fromJson(tokenListPreferences.tokenList, TokenList::class.java)
            accountsWithTokens = loginApi.loginWithAccounts(url, tokenList).await()
        } catch (exception: Exception) {
            return Result.Failure(exception = exception)
        }

        return try {
            // A user with two centers produces two entries that differ only in center id and name,
            // and a user with no centers produces none.
            val accounts = arrayListOf<Account>()
            // One account entry per user and center
            accountsWithTokens.map { loginAccount ->
                loginAccount.centers.forEach { centersData ->
                    accounts.add(
                        Account(
                            loginAccount.idUser,
                            "%s %s".format(loginAccount.name, loginAccount.lastname),
                            loginAccount.photoURL,
                            loginAccount.token,
                            centersData.id,
                            centersData.name,
                            loginAccount.codeLanguage,
                        ),
                    )
                }
            }
            // sortedBy returns a new list ordered by the Account name property, and entries with
            // equal names keep their response order.
            Result.Success(accounts.sortedBy { it.name })
        } catch (exception: Exception) {
            Result.Failure(exception = exception)
        }
    }
}
