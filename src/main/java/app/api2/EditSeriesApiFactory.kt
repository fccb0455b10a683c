/*
 * Koin definition that gets the Retrofit from scope and returns a proxy for EditSeriesApi;
 * resolution fails if scope holds no Retrofit.
 */
package app.api2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import planning.EditSeriesApi

object EditSeriesApiFactory : Function2<Scope, ParametersHolder, EditSeriesApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EditSeriesApi {
        val retrofit = scope.get<Retrofit>()
        val module = NetworkModule.module
        return retrofit.create(EditSeriesApi::class.java)
    }
}
