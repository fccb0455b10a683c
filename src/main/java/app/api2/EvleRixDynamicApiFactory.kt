package app.api2

import app.network.QrDynamicApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Koin factory for QrDynamicApi, sharing the same Retrofit base URL and HTTP client as the
 * others.
 */
object EvleRixDynamicApiFactory : Function2<Scope, ParametersHolder, QrDynamicApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): QrDynamicApi {
        val retrofit = scope.get<Retrofit>()
        return retrofit.create(QrDynamicApi::class.java)
    }
}
