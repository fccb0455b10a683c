/*
 * Provides DiaryActivityService to Koin, generated by Retrofit from the Retrofit resolved in the
 * calling scope.
 */
package app.api2

import app.home.api.DiaryActivityService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object GetScheduleTaskApiFactory : (Scope, ParametersHolder) -> DiaryActivityService {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DiaryActivityService {
        // Each call creates a new proxy.
        return scope.get<Retrofit>().create(DiaryActivityService::class.java)
    }
}
