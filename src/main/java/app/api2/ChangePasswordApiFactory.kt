/*
 * Provides ChangePasswordApi to Koin by letting the scope's Retrofit generate its implementation.
 */
package app.api2

import app.network.api.ChangePasswordApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object ChangePasswordApiFactory : (Scope, ParametersHolder) -> ChangePasswordApi {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ChangePasswordApi {
        // Requests go through whatever OkHttp client that Retrofit carries.
        return scope.get<Retrofit>().create(ChangePasswordApi::class.java)
    }
}
