/*
 * Koin definition that gets the registered Retrofit and returns a proxy for DietApi, sharing that
 * Retrofit's base URL and client.
 */
package app.api2

import app.diet.network.DietApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object DietApiFactory : Function2<Scope, ParametersHolder, DietApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DietApi {
        val retrofit = scope.get<Retrofit>()
        val module = NetworkModule.module
        return retrofit.create(DietApi::class.java)
    }
}
