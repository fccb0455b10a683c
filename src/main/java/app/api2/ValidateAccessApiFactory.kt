/*
 * Koin factory that returns a Retrofit-generated ValidateAccessApi built on the scope's Retrofit.
 */
package app.api2

import api.ValidateAccessApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object ValidateAccessApiFactory : (Scope, ParametersHolder) -> ValidateAccessApi {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ValidateAccessApi {
        // Resolution fails if Retrofit is undefined.
        return scope.get<Retrofit>().create(ValidateAccessApi::class.java)
    }
}
