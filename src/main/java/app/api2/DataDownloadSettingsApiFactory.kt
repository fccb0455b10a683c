/*
 * Koin factory that produces a Retrofit-generated PermissionApi.
 */
package app.api2

import app.api.PermissionApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object DataDownloadSettingsApiFactory : (Scope, ParametersHolder) -> PermissionApi {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PermissionApi {
        // All request settings come from the Retrofit obtained from this scope.
        return scope.get<Retrofit>().create(PermissionApi::class.java)

    }
}
