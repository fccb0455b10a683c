/*
 * Koin factory that creates LanguageApi from the Retrofit instance registered in the resolving
 * scope.
 */
package app.api2

import app.api.LanguageApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object ChangeLanguageApiFactory : (Scope, ParametersHolder) -> LanguageApi {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LanguageApi {
        // Resolution fails if Retrofit is missing.
        return scope.get<Retrofit>().create(LanguageApi::class.java)
    }
}
