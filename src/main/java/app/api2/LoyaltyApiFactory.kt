/*
 * Koin factory for LoyaltyApi; each invocation resolves the scoped Retrofit and asks it for a new
 * interface proxy.
 */
package app.api2

import app.network.api.LoyaltyApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object LoyaltyApiFactory : Function2<Scope, ParametersHolder, LoyaltyApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoyaltyApi {
        val retrofit = scope.get<Retrofit>()
        return retrofit.create(LoyaltyApi::class.java)
    }
}
