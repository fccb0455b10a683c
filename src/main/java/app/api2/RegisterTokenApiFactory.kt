/*
 * Koin factory that returns a RegisterTokenApi proxy built by the scoped Retrofit; Koin resolution
 * throws if no Retrofit is registered in the scope.
 */
package app.api2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.network.api.RegisterTokenApi
import retrofit2.Retrofit

object RegisterTokenApiFactory : Function2<Scope, ParametersHolder, RegisterTokenApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RegisterTokenApi {
        val retrofit = scope.get<Retrofit>()
        return retrofit.create(RegisterTokenApi::class.java)
    }
}
