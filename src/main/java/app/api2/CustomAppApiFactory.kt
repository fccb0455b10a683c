/*
 * Koin factory that asks the Retrofit resolved from the scope to create a CustomAppApi proxy; the
 * parameters holder plays no part.
 */
package app.api2

import customapp.CustomAppApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object CustomAppApiFactory : Function2<Scope, ParametersHolder, CustomAppApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CustomAppApi {
        val retrofit = scope.get<Retrofit>()
        return retrofit.create(CustomAppApi::class.java)
    }
}
