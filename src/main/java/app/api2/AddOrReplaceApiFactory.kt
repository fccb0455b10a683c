/*
 * Koin definition that takes the Retrofit registered in scope and returns a Retrofit-generated
 * proxy for AddOrReplaceApi; it fails if no Retrofit is registered.
 */
package app.api2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import planning.AddOrReplaceApi

object AddOrReplaceApiFactory : Function2<Scope, ParametersHolder, AddOrReplaceApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AddOrReplaceApi {
        val retrofit = scope.get<Retrofit>()
        val module = NetworkModule.module
        return retrofit.create(AddOrReplaceApi::class.java)
    }
}
