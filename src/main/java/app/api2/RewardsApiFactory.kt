/*
 * Koin factory that produces RewardsApi via Retrofit.create.
 */
package app.api2

import app.rewards.api.RewardsApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object RewardsApiFactory : (Scope, ParametersHolder) -> RewardsApi {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RewardsApi {
        // Requests share the base URL and OkHttp client configured on the scope's Retrofit.
        return scope.get<Retrofit>().create(RewardsApi::class.java)
    }
}
