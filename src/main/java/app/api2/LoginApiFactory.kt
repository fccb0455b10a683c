/*
 * Koin factory that builds LoginApi through the scope's Retrofit.
 */
package app.api2

import app.network.api.LoginApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object LoginApiFactory : (Scope, ParametersHolder) -> LoginApi {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoginApi {
        // Retrofit supplies the base URL, client and converters.
        return scope.get<Retrofit>().create(LoginApi::class.java)
    }
}
