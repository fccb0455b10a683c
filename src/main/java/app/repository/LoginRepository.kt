package app.repository

import android.content.Context
import app.network.api.LoginApi
import app.network.getBaseUrl
import app.prefs.AccountsPreferences
import app.prefs.LoginPreferences
import app.result.Result
import com.google.gson.Gson
import com.proyecto.elcomplex.tgcustom.R
import com.zalnerix.common.entities.api.User
import com.zalnerix.common.entities.api.login.Account

/**
 * The member's login: the request, and the account and token it leaves on the device.
 */
class LoginRepository(
    private val context: Context,
    private val loginApi: LoginApi,
    private val loginPreferences: LoginPreferences,
    private val accountsPreferences: AccountsPreferences
) {
    /**
     * One account per user and centre the credentials open; a failure carries the server's
     * ErrorData when the answer has one.
     */
    suspend fun login(username: String, password: String): Result<List<Account>> =
        try {
            val url = "${getBaseUrl(context, R.string.url_base_members)}${
                context.getString(R.string.endpoint_login)
            }"
            val headers = mapOf("x-idtgcustom" to context.getString(R.string.idTgCustom))
            val loginAccounts = loginApi.loginUser(url, headers, User(username, password)).await()
            val accounts = loginAccounts.flatMap { loginAccount ->
                loginAccount.centers.map { center ->
                    Account(
                        loginAccount.idUser,
                        "%s %s".format(loginAccount.name, loginAccount.lastname),
                        loginAccount.photoURL,
                        loginAccount.token,
                        center.id,
                        center.name,
                        loginAccount.codeLanguage
                    )
                }
            }
            Result.Success(accounts)
        } catch (e: Exception) {
            Result.Failure(errorDataOf(e), e)
        }

    /**
     * Signs the account in: its token, member id, centre and language are kept for the next requests
     * and the next start.
     */
    fun saveAccount(account: Account) {
        loginPreferences.saveAccessToken(account.token)
        loginPreferences.saveMemberId(account.idUser)
        loginPreferences.saveCenter(account.centerId)
        loginPreferences.saveLanguage(account.codeLanguage)
    }

    /**
     * Keeps the accounts of a login that opened several, for the account selector.
     */
    fun saveAccounts(accounts: List<Account>) {
        accountsPreferences.accounts = Gson().toJson(accounts)
    }

    /**
     * The accounts kept by saveAccounts, as JSON ("" when none).
     */
    fun getAccounts(): String = accountsPreferences.accounts

    /**
     * The access token of the signed-in account; "" when nobody is signed in.
     */
    fun currentToken(): String = loginPreferences.getAccessToken()

    fun getMemberId(): Int = loginPreferences.getMemberId()

    /** The new member's id, as sign-up answers it, kept for the next requests. */
    fun setMemberId(memberId: String) {
        loginPreferences.saveMemberId(memberId.toInt())
    }

    /** The access token sign-up answers; the member is then signed in. */
    fun setAccessToken(token: String) {
        loginPreferences.saveAccessToken(token)
    }

    fun setLanguage(codeLanguage: String) {
        loginPreferences.saveLanguage(codeLanguage)
    }

    /** The member's centres, as JSON. */
    fun saveCenters(centers: String) {
        loginPreferences.saveCenters(centers)
    }
}
