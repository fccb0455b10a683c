package app.api2

import app.home.api.WorkoutResumeApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Koin factory creating the WorkoutResumeApi proxy; it shares the base URL and client of the
 * scoped Retrofit.
 */
object WorkoutResumeApiFactory : Function2<Scope, ParametersHolder, WorkoutResumeApi> {
    override fun invoke(p1: Scope, p2: ParametersHolder): WorkoutResumeApi {
        val retrofit = p1.get<Retrofit>()
        return retrofit.create(WorkoutResumeApi::class.java)
    }
}
