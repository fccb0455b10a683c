/*
 * Koin factory for MeasurementsApi; the scoped Retrofit builds the proxy, giving it the same
 * client, converter and call adapter.
 */
package app.api2

import healthservice.MeasurementsApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object SendMeasurementsApiFactory : Function2<Scope, ParametersHolder, MeasurementsApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MeasurementsApi {
        val retrofit = scope.get<Retrofit>()
        return retrofit.create(MeasurementsApi::class.java)
    }
}
