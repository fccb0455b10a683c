package app.api2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import workoutv2.WorkoutV2Api

/**
 * Koin factory for WorkoutV2Api, built on the shared Retrofit and its call adapter and converter.
 */
object WorkoutV2ApiFactory : Function2<Scope, ParametersHolder, WorkoutV2Api> {
    override fun invoke(p1: Scope, p2: ParametersHolder): WorkoutV2Api {
        val retrofit = p1.get<Retrofit>()
        return retrofit.create(WorkoutV2Api::class.java)
    }
}
