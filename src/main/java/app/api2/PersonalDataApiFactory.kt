/*
 * Koin factory that returns Retrofit's generated implementation of PersonalDataApi.
 */
package app.api2

import app.network.api.PersonalDataApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object PersonalDataApiFactory: (Scope, ParametersHolder) ->PersonalDataApi {

    override fun invoke(scope: Scope, parameters: ParametersHolder): PersonalDataApi {
        // That Retrofit comes from the scope passed in, so scoped Retrofit definitions apply here.
        return scope.get<Retrofit>().create(PersonalDataApi::class.java)
    }
}
