package app.api2

import app.home.api.CurrentWeightService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Koin factory for CurrentWeightService; the parameters holder is unused, only the scoped Retrofit is
 * read.
 */
object CurrentWeightApiFactory : Function2<Scope, ParametersHolder, CurrentWeightService> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CurrentWeightService {
        val retrofit = scope.get<Retrofit>()
        return retrofit.create(CurrentWeightService::class.java)
    }
}
