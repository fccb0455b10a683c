/*
 * Koin factory for HealthGraphicsPermissionApi that resolves Retrofit from the scope and creates
 * the proxy from it; resolution fails if no Retrofit is registered there.
 */
package app.api2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.network.api.HealthGraphicsPermissionApi
import retrofit2.Retrofit

object HealthPermissionApiFactory : Function2<Scope, ParametersHolder, HealthGraphicsPermissionApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HealthGraphicsPermissionApi {
        val retrofit = scope.get<Retrofit>()
        return retrofit.create(HealthGraphicsPermissionApi::class.java)
    }
}
