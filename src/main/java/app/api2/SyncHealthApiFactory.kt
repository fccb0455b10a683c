package app.api2

import healthservice.SyncDataApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Koin factory for SyncDataApi; it shares the Gson converter and call adapter of the scoped
 * Retrofit.
 */
object SyncHealthApiFactory : Function2<Scope, ParametersHolder, SyncDataApi> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SyncDataApi {
        val retrofit = p1.get<Retrofit>()
        return retrofit.create(SyncDataApi::class.java)
    }
}
