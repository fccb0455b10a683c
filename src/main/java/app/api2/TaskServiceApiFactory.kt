package app.api2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.network.api.ScheduleTaskApi
import retrofit2.Retrofit

/**
 * Koin factory for ScheduleTaskApi; the parameters holder is unused, only the scoped Retrofit is
 * read.
 */
object TaskServiceApiFactory : Function2<Scope, ParametersHolder, ScheduleTaskApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ScheduleTaskApi {
        val retrofit = scope.get<Retrofit>()
        return retrofit.create(ScheduleTaskApi::class.java)
    }
}
