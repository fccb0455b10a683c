package app.api2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import api.training.routines.RoutineApi

/**
 * Koin factory for RoutineApi; each invocation asks Retrofit to create the proxy again.
 */
object ObsaLinApiFactory : Function2<Scope, ParametersHolder, RoutineApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RoutineApi {
        val retrofit = scope.get<Retrofit>()
        return retrofit.create(RoutineApi::class.java)
    }
}
