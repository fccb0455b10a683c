package app.api2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.network.api.VirtualClassApi
import retrofit2.Retrofit

/**
 * Koin factory for VirtualClassApi; the parameters holder is ignored, only the scoped Retrofit is used.
 */
object VirtualApiFactory : Function2<Scope, ParametersHolder, VirtualClassApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): VirtualClassApi {
        val retrofit = scope.get<Retrofit>()
        return retrofit.create(VirtualClassApi::class.java)
    }
}
