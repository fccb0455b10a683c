/*
 * Koin factory for TrainingApi; each invocation resolves the scoped Retrofit and creates the proxy
 * from it.
 */
package app.api2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import training.TrainingApi

object TrainingApiFactory : Function2<Scope, ParametersHolder, TrainingApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TrainingApi {
        val retrofit = scope.get<Retrofit>()
        return retrofit.create(TrainingApi::class.java)
    }
}
