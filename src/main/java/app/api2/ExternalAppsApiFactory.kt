package app.api2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.network.api.LoyaltyApi
import retrofit2.Retrofit

/**
 * Koin factory for LoyaltyApi; resolution fails if no Retrofit is registered in the scope.
 */
object ExternalAppsApiFactory : Function2<Scope, ParametersHolder, LoyaltyApi> {
    override fun invoke(p1: Scope, p2: ParametersHolder): LoyaltyApi {
        val retrofit = p1.get<Retrofit>()
        return retrofit.create(LoyaltyApi::class.java)
    }
}
