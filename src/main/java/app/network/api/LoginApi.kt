/*
 * Three Retrofit POSTs that all return LoginAccounts: one sends credentials with extra headers,
 * one sends a list of account names, and one sends an AutoLoginUser.
 */
package app.network.api

import com.zalnerix.common.entities.api.AutoLoginUser
import com.zalnerix.common.entities.api.User
import com.zalnerix.common.entities.api.login.LoginAccounts
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

interface LoginApi {

    @POST
    fun loginUser(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body user: User
    ): Deferred<LoginAccounts>

    /**
     * The list itself is the request body, serialized by the configured converter, and an empty
     * list is still sent.
     */
    @POST
    fun loginWithAccounts(
        @Url url: String,
        @Body accountsName: List<String>
    ): Deferred<LoginAccounts>

    @POST
    fun autoLogin(
        @Url url: String,
        @Body autoLoginUser: AutoLoginUser,
    ): Deferred<LoginAccounts>
}
