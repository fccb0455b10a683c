package app.api2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import remote.ExternalAppsApi
import retrofit2.Retrofit

/**
 * Koin factory for ExternalAppsApi; resolution fails if no Retrofit is registered in the scope.
 */
object ExternalAppsApiFactory : Function2<Scope, ParametersHolder, ExternalAppsApi> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ExternalAppsApi {
        val retrofit = p1.get<Retrofit>()
        return retrofit.create(ExternalAppsApi::class.java)
    }
}
