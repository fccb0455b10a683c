package app.api2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import obsalin.ObsaLinApi

/**
 * Koin factory for ObsaLinApi; each invocation asks Retrofit to create the proxy again.
 */
object ObsaLinApiFactory : Function2<Scope, ParametersHolder, ObsaLinApi> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ObsaLinApi {
        val retrofit = p1.get<Retrofit>()
        return retrofit.create(ObsaLinApi::class.java)
    }
}
