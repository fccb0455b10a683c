package app.api2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import remote.VirtualApi
import retrofit2.Retrofit

/**
 * Koin factory for VirtualApi; the parameters holder is ignored, only the scoped Retrofit is used.
 */
object VirtualApiFactory : Function2<Scope, ParametersHolder, VirtualApi> {
    override fun invoke(p1: Scope, p2: ParametersHolder): VirtualApi {
        val retrofit = p1.get<Retrofit>()
        return retrofit.create(VirtualApi::class.java)
    }
}
