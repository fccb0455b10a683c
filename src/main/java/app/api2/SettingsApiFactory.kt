/*
 * Koin factory returning a SettingsApi proxy created by the scoped Retrofit; no resolution
 * parameters are read.
 */
package app.api2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import remote.SettingsApi
import retrofit2.Retrofit

object SettingsApiFactory : Function2<Scope, ParametersHolder, SettingsApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SettingsApi {
        val retrofit = scope.get<Retrofit>()
        return retrofit.create(SettingsApi::class.java)
    }
}
