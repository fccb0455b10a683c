/*
 * Creates LogoutApi for Koin using Retrofit.create on the Retrofit the scope resolves.
 */
package app.api2

import app.network.api.LogoutApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object LogoutApiFactory : (Scope, ParametersHolder) -> LogoutApi {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LogoutApi {
        // Resolution fails if Retrofit is absent.
        return scope.get<Retrofit>().create(LogoutApi::class.java)
    }
}
