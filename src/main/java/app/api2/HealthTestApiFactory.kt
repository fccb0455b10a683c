/*
 * Koin factory producing a HealthTestApi proxy from the scoped Retrofit, so requests use that
 * Retrofit's base URL and HTTP client.
 */
package app.api2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.network.api.HealthTestApi
import retrofit2.Retrofit

object HealthTestApiFactory : Function2<Scope, ParametersHolder, HealthTestApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HealthTestApi {
        val retrofit = scope.get<Retrofit>()
        return retrofit.create(HealthTestApi::class.java)
    }
}
