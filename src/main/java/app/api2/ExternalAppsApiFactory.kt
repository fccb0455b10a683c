package app.api2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import network.ExternalContentApi
import retrofit2.Retrofit

/**
 * Koin factory for ExternalContentApi; resolution fails if no Retrofit is registered in the scope.
 */
object ExternalAppsApiFactory : Function2<Scope, ParametersHolder, ExternalContentApi> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ExternalContentApi {
        val retrofit = p1.get<Retrofit>()
        return retrofit.create(ExternalContentApi::class.java)
    }
}
