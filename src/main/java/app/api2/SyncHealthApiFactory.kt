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
    override fun invoke(scope: Scope, parameters: ParametersHolder): SyncDataApi {
        val retrofit = scope.get<Retrofit>()
        return retrofit.create(SyncDataApi::class.java)
    }
}
