/*
 * Koin factory that builds ResourceApi via Retrofit.create on the scope's Retrofit.
 */
package app.api2

import app.api.ResourceApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object DeleteAccountApiFactory: (Scope, ParametersHolder) -> ResourceApi {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ResourceApi {
        // A new proxy object is returned on each call.
        return  scope.get<Retrofit>().create(ResourceApi::class.java)
    }

}
