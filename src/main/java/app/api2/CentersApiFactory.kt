/*
 * Koin factory returning a CentersApi proxy made by the scoped Retrofit, so its calls share that
 * Retrofit's base URL, client and converters.
 */
package app.api2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.network.api.CentersApi
import retrofit2.Retrofit

object CentersApiFactory : Function2<Scope, ParametersHolder, CentersApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CentersApi {
        val retrofit = scope.get<Retrofit>()
        return retrofit.create(CentersApi::class.java)
    }
}
