package app.api2

import app.api.BraveVanApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Koin definition that gets the registered Retrofit and returns a proxy for BraveVanApi;
 * it fails if no Retrofit is registered in scope.
 */
object BraveVanApiFactory : Function2<Scope, ParametersHolder, BraveVanApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BraveVanApi {
        val retrofit = scope.get<Retrofit>()
        val module = NetworkModule.module
        return retrofit.create(BraveVanApi::class.java)
    }
}
