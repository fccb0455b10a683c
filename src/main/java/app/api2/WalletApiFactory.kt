/*
 * Koin factory that asks the scoped Retrofit for a WalletApi proxy, ignoring any parameters passed
 * at resolution.
 */
package app.api2

import app.wallet.network.WalletApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object WalletApiFactory : Function2<Scope, ParametersHolder, WalletApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): WalletApi {
        val retrofit = scope.get<Retrofit>()
        return retrofit.create(WalletApi::class.java)
    }
}
