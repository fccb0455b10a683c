package app.api2

import app.home.api.WorkoutResumeService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Koin factory creating the WorkoutResumeService proxy; it shares the base URL and client of the
 * scoped Retrofit.
 */
object WorkoutResumeApiFactory : Function2<Scope, ParametersHolder, WorkoutResumeService> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): WorkoutResumeService {
        val retrofit = scope.get<Retrofit>()
        return retrofit.create(WorkoutResumeService::class.java)
    }
}
