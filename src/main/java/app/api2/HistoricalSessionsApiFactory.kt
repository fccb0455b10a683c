package app.api2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import planning.HistoricalApi

/**
 * Koin definition that gets the registered Retrofit and returns a proxy for HistoricalApi;
 * it fails if no Retrofit is registered in scope.
 */
object HistoricalSessionsApiFactory : Function2<Scope, ParametersHolder, HistoricalApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HistoricalApi {
        val retrofit = scope.get<Retrofit>()
        val module = NetworkModule.module
        return retrofit.create(HistoricalApi::class.java)
    }
}
