package app.api2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import remote.TaskServiceApi
import retrofit2.Retrofit

/**
 * Koin factory for TaskServiceApi; the parameters holder is unused, only the scoped Retrofit is
 * read.
 */
object TaskServiceApiFactory : Function2<Scope, ParametersHolder, TaskServiceApi> {
    override fun invoke(p1: Scope, p2: ParametersHolder): TaskServiceApi {
        val retrofit = p1.get<Retrofit>()
        return retrofit.create(TaskServiceApi::class.java)
    }
}
