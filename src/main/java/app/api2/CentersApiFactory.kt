package app.api2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.network.api.CentersApi
import retrofit2.Retrofit

/**
 * Koin factory for CentersApi; it uses the Gson converter from the scoped Retrofit.
 */
object CentersApiFactory : Function2<Scope, ParametersHolder, CentersApi> {
    override fun invoke(p1: Scope, p2: ParametersHolder): CentersApi {
        val retrofit = p1.get<Retrofit>()
        return retrofit.create(CentersApi::class.java)
    }
}
