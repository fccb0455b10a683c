package app.api2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import workout.WorkoutApi

/**
 * Koin factory for WorkoutApi, built on the shared Retrofit and its call adapter and converter.
 */
object WorkoutV2ApiFactory : Function2<Scope, ParametersHolder, WorkoutApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): WorkoutApi {
        val retrofit = scope.get<Retrofit>()
        return retrofit.create(WorkoutApi::class.java)
    }
}
