/*
 * Koin factory creating a PermissionApi proxy from the scoped Retrofit, sharing its Gson converter
 * and call adapter with the other services.
 */
package app.api2

import app.api.PermissionApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object PermissionApiFactory : Function2<Scope, ParametersHolder, PermissionApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PermissionApi {
        val retrofit = scope.get<Retrofit>()
        return retrofit.create(PermissionApi::class.java)
    }
}
