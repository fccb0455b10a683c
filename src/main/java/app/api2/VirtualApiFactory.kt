package app.api2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.network.api.VirtualClassApi
import retrofit2.Retrofit

/**
 * Koin factory for VirtualClassApi; the parameters holder is ignored, only the scoped Retrofit is used.
 */
object VirtualApiFactory : Function2<Scope, ParametersHolder, VirtualClassApi> {
    override fun invoke(p1: Scope, p2: ParametersHolder): VirtualClassApi {
        val retrofit = p1.get<Retrofit>()
        return retrofit.create(VirtualClassApi::class.java)
    }
}
