/*
 * Koin factory that turns the Retrofit resolved from the scope into an AdsApi proxy; the
 * parameters holder is never read.
 */
package app.api2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.network.api.AdsApi
import retrofit2.Retrofit

object AdsApiFactory : Function2<Scope, ParametersHolder, AdsApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AdsApi {
        val retrofit = scope.get<Retrofit>()
        return retrofit.create(AdsApi::class.java)
    }
}
