package app.api2

import app.api.ChangeLanguageApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Koin definition: builds the Retrofit service from the scope's Retrofit; parameters are ignored.
 */
internal object ChangeLanguageApiFactory : (Scope, ParametersHolder) -> ChangeLanguageApi {
    override fun invoke(p1: Scope, p2: ParametersHolder): ChangeLanguageApi {
        return p1.get<Retrofit>().create(ChangeLanguageApi::class.java)
    }
}
