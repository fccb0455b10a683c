/*
 * Koin factory that makes a PasswordApi proxy through the Retrofit resolved from the scope,
 * sharing its base URL and HTTP client.
 */
package app.api2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.network.api.PasswordApi
import retrofit2.Retrofit

object TemporaryPasswordApiFactory : Function2<Scope, ParametersHolder, PasswordApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PasswordApi {
        val retrofit = scope.get<Retrofit>()
        return retrofit.create(PasswordApi::class.java)
    }
}
