package app.api2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.network.api.LoyaltyApi
import retrofit2.Retrofit

/**
 * Koin factory for LoyaltyApi; resolution fails if no Retrofit is registered in the scope.
 */
object ExternalAppsApiFactory : Function2<Scope, ParametersHolder, LoyaltyApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoyaltyApi {
        val retrofit = scope.get<Retrofit>()
        return retrofit.create(LoyaltyApi::class.java)
    }
}
