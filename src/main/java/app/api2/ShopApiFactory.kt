/*
 * Builds ShopService for Koin from whichever Retrofit the calling scope provides.
 */
package app.api2

import app.shop.ShopService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object ShopApiFactory  : (Scope, ParametersHolder) -> ShopService{
    override fun invoke(scope: Scope, parameters: ParametersHolder): ShopService {
        // A new proxy is created on each call.
        return  scope.get<Retrofit>().create(ShopService::class.java)
    }

}
