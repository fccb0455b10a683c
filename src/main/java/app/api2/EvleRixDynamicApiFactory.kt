package app.api2

import app.network.EvleRixDynamicApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Koin factory for EvleRixDynamicApi, sharing the same Retrofit base URL and HTTP client as the
 * others.
 */
object EvleRixDynamicApiFactory : Function2<Scope, ParametersHolder, EvleRixDynamicApi> {
    override fun invoke(p1: Scope, p2: ParametersHolder): EvleRixDynamicApi {
        val retrofit = p1.get<Retrofit>()
        return retrofit.create(EvleRixDynamicApi::class.java)
    }
}
