/*
 * Koin definition that builds OptionsMenuApi from the Retrofit in the scope, ignoring the
 * parameters passed at resolution.
 */
package app.api2

import app.network.api.OptionsMenuApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object OptionsMenuApiProvider : Function2<Scope, ParametersHolder, OptionsMenuApi> {
    override fun invoke(scope: Scope, params: ParametersHolder): OptionsMenuApi {
        val retrofit = scope.get<Retrofit>()
        return retrofit.create(OptionsMenuApi::class.java)
    }
}
